/*
 * Stand-in for Google's APK-expansion zip library, which no registry here serves: serves, read
 * only, the entries of the app's main expansion file main.<versionCode>.<package>.obb.
 */
package com.android.vending.expansion.zipfile;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class APEZProvider extends ContentProvider {

	public abstract String getAuthority();

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		final Context context = getContext();
		final String pkg = context.getPackageName();
		try {
			final int version = context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
			// Opens only the main file, at the app's versionCode; the library also reads a patch
			// file, with versions taken from the provider's metadata.
			try (ZipFile zip = new ZipFile(new File(context.getObbDir(), "main." + version + "." + pkg + ".obb"))) {
				final ZipEntry entry = getAuthority().equals(uri.getAuthority()) ? zip.getEntry(uri.getPath().substring(1)) : null;
				if (entry == null) {
					throw new FileNotFoundException(uri.toString());
				}
				final File file = File.createTempFile("apez", null, context.getCacheDir());
				try (InputStream in = zip.getInputStream(entry)) {
					Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				final ParcelFileDescriptor result = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
				file.delete();
				return result;
			}
		} catch (FileNotFoundException e) {
			throw e;
		} catch (Exception e) {
			throw new FileNotFoundException(uri + ": " + e);
		}
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Returns null, where the library lists the zip's entries as a cursor.
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
