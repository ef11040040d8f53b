package com.solvedex.heartwild.android;

import com.gardeza.engine.KissZipFileContentProvider;

/**
 * An empty subclass. All behaviour comes from KissZipFileContentProvider.
 */
public class GameZipFileContentProvider extends KissZipFileContentProvider {
}
