package com.g5e.spiritwalkers.android.amzn;

import com.gardeza.engine.KissContentProvider;

/**
 * An empty subclass. All behaviour comes from KissContentProvider.
 */
public class GameZipFileContentProvider extends KissContentProvider {
}
