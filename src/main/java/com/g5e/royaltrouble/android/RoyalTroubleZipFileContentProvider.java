/*
 * Subclass of the engine's zip content provider that adds or overrides nothing.
 */
package com.g5e.royaltrouble.android;

import com.gardeza.engine.KissZipFileContentProvider;

public class RoyalTroubleZipFileContentProvider extends KissZipFileContentProvider
{
}
