/*
 * Loads localized strings from the locale/locale bundle and converts between readable names and
 * locale codes. The static block picks the bundle from Startup's language code, or the default
 * locale when that is null. loadLanguage swaps the bundle later, and both paths update
 * Constants.LOCALE. The two arrays are index-aligned, and English is stored as the empty code.
 */
package de.obrira.geometryconquer.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.I18NBundle;

import de.obrira.geometryconquer.Constants;
import de.obrira.geometryconquer.Startup;

import java.util.Locale;

public class Language {
    public static final String[] LANGUAGES = {"en", "de"};
    public static final String[] LANGUAGE_CODE = {"", "de"};
    private static I18NBundle bundle;

    static {
        FileHandle baseFileHandle = Gdx.files.internal("locale/locale");
        String languageCode = Startup.getLanguageCode();
        bundle = languageCode != null ? I18NBundle.createBundle(baseFileHandle, new Locale(languageCode)) : I18NBundle.createBundle(baseFileHandle);
        Constants.LOCALE = toLanguageReadable(getLanguageCode());
        Logger.debug("LanguageManager.load [" + bundle.getLocale() + "]");
    }

    public static String get(String key) {
        return bundle.get(key);
    }

    /**
     * Maps 0, 1 and 2 to the easy, medium and hard keys; any other value returns null.
     */
    public static String getDifficulty(int difficulty) {
        String key;
        switch (difficulty) {
            case 0:
                key = "diff.easy";
                break;
            case 1:
                key = "diff.medium";
                break;
            case 2:
                key = "diff.hard";
                break;
            default:
                return null;
        }

        return get(key);
    }

    public static String getLanguageCode() {
        return bundle.getLocale().toString();
    }

    public static int getLanguageIndex() {
        return getLanguageIndex(getLanguageCode());
    }

    /**
     * Matches codes, not names: "" gives 0, "de" gives 1 and anything else gives -1.
     */
    public static int getLanguageIndex(String languageCode) {
        for (int i = 0; i < LANGUAGES.length; i++)
            if (LANGUAGE_CODE[i].equals(languageCode))
                return i;
        return -1;
    }

    /**
     * The argument is used as a locale code, as returned by toLanguageCode, so English is passed
     * as an empty string.
     */
    public static void loadLanguage(String language) {
        bundle = I18NBundle.createBundle(Gdx.files.internal("locale/locale"), new Locale(language));
        Constants.LOCALE = toLanguageReadable(getLanguageCode());
        Logger.debug(language.equals("") ? "LanguageManager.load [default: en]" : "LanguageManager.load [" + language + "]");
    }

    /**
     * Example: "en" gives "" and "de" gives "de"; unlisted names give "unknown".
     */
    public static String toLanguageCode(String language) {
        for (int i = 0; i < LANGUAGES.length; i++)
            if (LANGUAGES[i].equals(language))
                return LANGUAGE_CODE[i];
        return "unknown";
    }

    /**
     * This is the reverse of toLanguageCode: "" gives "en", and codes not in the list give
     * "unknown".
     */
    public static String toLanguageReadable(String code) {
        for (int i = 0; i < LANGUAGE_CODE.length; i++)
            if (LANGUAGE_CODE[i].equals(code))
                return LANGUAGES[i];
        return "unknown";
    }
}
