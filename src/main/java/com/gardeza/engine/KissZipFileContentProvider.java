/*
 * Serves files from APK expansion zip archives through APEZProvider, under a fixed content
 * authority.
 */
package com.gardeza.engine;

import com.android.vending.expansion.zipfile.APEZProvider;

public class KissZipFileContentProvider extends APEZProvider {
	@Override
    public String getAuthority()
    {
        return "com.gardeza.engine.KissZipFileContentProvider";
    }
}
