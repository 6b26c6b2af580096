/*
 * Reads a font file's first four bytes before handing it to ShadowLegacyTypeface, so tests that
 * list this shadow in @Config see files that are too short fail.
 */
package com.dm.sevenelement.presentation.textmaker;

import android.graphics.Typeface;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyTypeface;

/**
 * Typeface that reads the font file's header, as the platform does when it makes a typeface from a
 * file (Robolectric's legacy one reads nothing): a truncated file throws IndexOutOfBoundsException.
 */
@Implements(Typeface.class)
public class ReadingTypeface extends ShadowLegacyTypeface {
    @Implementation
    protected static Typeface createFromFile(File file) {
        try {
            // getInt(0) needs four bytes; the two-byte file of the corrupt-font test has limit 2,
            // so it throws.
            ByteBuffer.wrap(Files.readAllBytes(file.toPath())).getInt(0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return ShadowLegacyTypeface.createFromFile(file);
    }
}
