package com.solvedex.heartwild.android;

import com.gardeza.engine.KissContentProvider;

/**
 * An empty subclass. All behaviour comes from KissContentProvider.
 */
public class GameZipFileContentProvider extends KissContentProvider {
}
