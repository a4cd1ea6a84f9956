package source;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import source.Tutorial.PopUpForSerif;
import source.Tutorial.PopUpForSquare;
import source.Tutorial.PopUpForStory;

/**
 * Plays the tutorial's story, source/Tutorial/story.txt: one step a line, fields split by tabs.
 *   serif TYPE LINE [LINE...]			a speech bubble of type 1 to 3
 *   square X Y WIDTH HEIGHT			a red square round a screen area
 *   question A B C D ANSWER T F		four answers; the right one leads to step T, others to F
 */
public class StoryControl{

	public static String[][] story;

	// How far past the current step the story has gone with nextSerif.
	public static int actionNumber;

	static int serifCount;
	static Control control;
	static List<Window> windows=new ArrayList<Window>();

	public static void start(Control control){
		StoryControl.control=control;
		try{
			List<String> lines=Files.readAllLines(new File(control.absolutePath+"source"+File.separator
							+"Tutorial"+File.separator+"story.txt").toPath(),StandardCharsets.UTF_8);
			story=new String[lines.size()][];
			for(int i=0;i<story.length;i++)	story[i]=lines.get(i).split("\t");
		}catch(IOException e){
			e.printStackTrace();
			return;
		}
		SerifControl(0,true);
	}

	// Disposes every window that the story opened.
	public static void close(){
		for(Window window:windows)	window.dispose();
		windows.clear();
	}

	/**
	 * Makes serifCount the current step and shows it, speaking a bubble only when forward.
	 * Refuses a step outside the story.
	 */
	public static boolean SerifControl(int serifCount,boolean forward){
		if(serifCount<0||serifCount>=story.length)	return false;
		close();
		StoryControl.serifCount=serifCount;
		actionNumber=0;
		show(serifCount,forward);
		return true;
	}

	// A square or a question on the following line is shown beside the bubble; else the next bubble.
	public static void nextSerif(int count){
		actionNumber+=count;
		int next=serifCount+actionNumber;
		if(next<story.length&&!story[next][0].equals("serif"))	show(next,true);
		else													SerifControl(next,true);
	}

	static void show(int step,boolean forward){
		String[] s=story[step];
		int x=control.getX(),y=control.getY();
		switch(s[0]){
			case "serif":
				windows.add(new PopUpForSerif(x,y,x,y,true,step,Arrays.copyOfRange(s,2,s.length),
								Integer.parseInt(s[1]),control,forward));
				break;
			case "square":
				windows.add(new PopUpForSquare(Integer.parseInt(s[1]),Integer.parseInt(s[2]),
								Integer.parseInt(s[3]),Integer.parseInt(s[4]),control));
				break;
			case "question":
				windows.add(new PopUpForStory(x+control.getWidth(),y,300,250,control,step));
				break;
		}
	}

}
