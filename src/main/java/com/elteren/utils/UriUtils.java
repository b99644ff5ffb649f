/*
 * Resolves a picture Uri to a file path. File Uris give their path, and document Uris are split at
 * ':' into a type and an id. Any other Uri is queried for its MediaStore DATA column. The result
 * is null for an unhandled document authority or when no row is found.
 */
package com.elteren.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * The file path behind a picture Uri from the camera (file:), the gallery (content:) or the
 * document picker (media and external storage documents).
 */
public class UriUtils {

	public static String getImageAbsolutePath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if (DocumentsContract.isDocumentUri(context, uri)) {
			// Document ids look like "primary:DCIM/a.jpg" or "image:42"; split[1] is the part
			// after the colon.
			String[] split = DocumentsContract.getDocumentId(uri).split(":");
			if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
				// Places the part after the colon under the external storage root.
				return Environment.getExternalStorageDirectory() + "/" + split[1];
			}
			if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
				// Looks up the image by its _ID in the external media store.
				return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
			}
			return null;
		}
		return getDataColumn(context, uri, null, null);
	}

	private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		String column = MediaStore.Images.Media.DATA;
		Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
		if (cursor == null) {
			return null;
		}
		String path = null;
		if (cursor.moveToFirst()) {
			// getColumnIndexOrThrow throws if the result has no DATA column.
			path = cursor.getString(cursor.getColumnIndexOrThrow(column));
		}
		cursor.close();
		return path;
	}
}
