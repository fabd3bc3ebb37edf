// Stand-in for the device's font provider (another app on a phone, none under Robolectric): it
// answers FontsContractCompat's query for "DejaVu Sans Mono" with that one font, whose file is
// stubs/res/raw/dejavu_sans_mono.ttf (DejaVu's free font, copied from the build machine). Any
// other query finds no font.
package fontprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat.Columns;

import com.sample.xbvideo.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class DeviceFontProvider extends ContentProvider {
    public static final String AUTHORITY = "com.sample.xbvideo.fontprovider";
    public static final String FONT_NAME = "DejaVu Sans Mono";

    @Override
    public boolean onCreate() {
        return true;
    }

    // FontsContractCompat asks with the selection "query = ?" and the request's query.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(
                new String[]{Columns._ID, Columns.WEIGHT, Columns.ITALIC, Columns.RESULT_CODE});
        if (FONT_NAME.equals(selectionArgs[0])) {
            cursor.addRow(new Object[]{1, 400, 0, Columns.RESULT_CODE_OK});
        }
        return cursor;
    }

    // The font's uri is this authority with its _id; the file is opened read-only from a copy
    // of the raw resource.
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getCacheDir(), "dejavu_sans_mono.ttf");
        if (!file.exists()) {
            try (InputStream in =
                    getContext().getResources().openRawResource(R.raw.dejavu_sans_mono)) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "font/ttf";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
