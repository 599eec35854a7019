/*
 * Looks up localized strings through the application context, and converts text to Latin letters
 * with one lazily built ICU transliterator held by a process-wide singleton.
 */
package org.telegram.messenger;

import android.icu.text.Transliterator;

public class LocaleController {

    private static volatile LocaleController Instance;

    private Transliterator translitToLatin;

    public static LocaleController getInstance() {
        LocaleController localInstance = Instance;
        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check under the lock keeps two threads from each building one.
        if (localInstance == null) {
            synchronized (LocaleController.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new LocaleController();
                }
            }
        }
        return localInstance;
    }

    public static String getString(String key, int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }

    public static String formatString(String key, int res, Object... args) {
        // args fill the resource's format placeholders, as String.format does.
        return ApplicationLoader.applicationContext.getString(res, args);
    }

    /**
     * The text written in Latin letters, such as "hide" for "хиде". Latin text comes back as it is.
     */
    public synchronized String getTranslitString(String src) {
        // Built on first use and reused after that; the method is synchronized because every
        // caller shares this one transliterator.
        if (translitToLatin == null) {
            // Any-Latin moves any script to Latin letters, then Latin-ASCII reduces accented
            // letters to plain ASCII.
            translitToLatin = Transliterator.getInstance("Any-Latin; Latin-ASCII");
        }
        return translitToLatin.transliterate(src);
    }
}
