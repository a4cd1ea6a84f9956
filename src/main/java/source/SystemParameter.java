package source;

import java.util.Locale;

/**
 * The program's settings that the windows read: the font and the language of the labels.
 */
public class SystemParameter{

	// A logical font, so that Japanese glyphs are found in the system's fonts.
	public String fontName="Dialog";

	public boolean inJapanese=Locale.getDefault().getLanguage().equals(Locale.JAPANESE.getLanguage());

}
