package source;

/**
 * Runs outside programs for the character.
 */
public class EXECUTE{

	/**
	 * Says the words with espeak-ng's Japanese voice and waits until it ends, so that lines
	 * are said one after another.
	 */
	public static void sayJapaneseWords(String words){
		try{
			new ProcessBuilder("espeak-ng","-v","ja",words).inheritIO().start().waitFor();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
