/*
 * Drives the tutorial end to end by toggling the main window's button, whose item listener starts
 * or closes StoryControl, then inspects the windows that result. Each test gets a fresh Control
 * from start(), and stop() deselects the button so story windows are disposed before the main
 * window is. The open helper finds story windows by type, and the click helper calls bubble
 * handlers directly rather than going through the event queue. Step numbers and expected bounds
 * depend on the contents of the shipped story.txt.
 */
package source.Tutorial;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import source.Control;
import source.StoryControl;

/**
 * The tutorial's jobs, run through the main window and the shipped story under a display.
 */
public class TutorialTest{

	Control control;

	@Before
	public void start() throws Exception{
		control=new Control();
	}

	@After
	public void stop(){
		control.btTutorial.setSelected(false);
		control.dispose();
	}

	// The one open window of that type, or null.
	static <T extends Window> T open(Class<T> type){
		T found=null;
		// Windows that have been disposed stay in Window.getWindows, so only displayable ones
		// count; a second match fails the test.
		for(Window window:Window.getWindows()){
			if(window.isDisplayable()&&type.isInstance(window)){
				assertNull("two open "+type.getSimpleName(),found);
				found=type.cast(window);
			}
		}
		return found;
	}

	// A click once the bubble's click guard has passed.
	static void click(PopUpForSerif bubble,int button){
		// Moving start back by 1000 makes the bubble treat the click as late enough to act on; the
		// event is built at (5,5) on the bubble's pane with the given button.
		bubble.start-=1000;
		bubble.mouseClicked(new MouseEvent(bubble.pane,MouseEvent.MOUSE_CLICKED,0,0,5,5,1,false,button));
	}

	@Test
	public void startShowsMainWindowWithTutorialOff(){
		assertTrue(control.isVisible());
		assertEquals(0,control.characterTutorial);
		assertEquals("Tutorial OFF",control.btTutorial.getText());
		assertNull(open(PopUpForSerif.class));
	}

	@Test
	public void tutorialButtonShowsFirstStepAndClosesEveryStoryWindow(){
		control.btTutorial.setSelected(true);
		assertEquals(1,control.characterTutorial);
		assertEquals("Tutorial ON",control.btTutorial.getText());
		assertEquals(0,open(PopUpForSerif.class).serifCount);

		// Step 4 is followed by a question line, so nextSerif(1) computes next=4+1=5 and shows
		// that question beside the bubble instead of moving to a new bubble.
		StoryControl.SerifControl(4,true);
		StoryControl.nextSerif(1);
		assertNotNull(open(PopUpForStory.class));
		control.btTutorial.setSelected(false);
		assertEquals(0,control.characterTutorial);
		assertEquals("Tutorial OFF",control.btTutorial.getText());
		assertNull(open(PopUpForSerif.class));
		assertNull(open(PopUpForStory.class));
	}

	@Test
	public void bubbleStandsLeftOfMainWindowOrMirroredRightWhenOffScreen(){
		control.btTutorial.setSelected(true);
		PopUpForSerif bubble=open(PopUpForSerif.class);
		// Three lines, the longest 18 characters, from the main window at (400,300).
		assertEquals(new Rectangle(12,260,418,85),bubble.getBounds());
		assertEquals(0,bubble.direction);

		// Step 1's 20-character line would start left of the screen.
		click(bubble,MouseEvent.BUTTON1);
		bubble=open(PopUpForSerif.class);
		assertEquals(new Rectangle(520,285,462,60),bubble.getBounds());
		assertEquals(1,bubble.direction);
		assertEquals("fukidashi1R.png",bubble.fukidashiFilename);

		// A bubble built with mode false keeps its frame.
		bubble=new PopUpForSerif(400,300,400,300,false,0,new String[]{"a"},1,control,false);
		assertFalse(bubble.isUndecorated());
		bubble.dispose();
	}

	@Test
	public void typeOneBubbleGoesForwardOnLeftClickAndBackOnRightClick(){
		control.btTutorial.setSelected(true);
		PopUpForSerif first=open(PopUpForSerif.class);
		// A right click asks for step -1, which SerifControl refuses, so the same bubble stays
		// open.
		click(first,MouseEvent.BUTTON3);
		assertSame("no step before the first",first,open(PopUpForSerif.class));

		click(first,MouseEvent.BUTTON1);
		assertFalse(first.isDisplayable());
		PopUpForSerif second=open(PopUpForSerif.class);
		assertEquals(1,second.serifCount);
		click(second,MouseEvent.BUTTON3);
		assertEquals(0,open(PopUpForSerif.class).serifCount);

		// Past the last step the bubble just closes.
		int last=StoryControl.story.length-1;
		assertTrue(StoryControl.SerifControl(last,true));
		click(open(PopUpForSerif.class),MouseEvent.BUTTON1);
		assertNull(open(PopUpForSerif.class));
		assertFalse(StoryControl.SerifControl(last+1,true));
		assertFalse(StoryControl.SerifControl(-1,false));
	}

	@Test
	public void typeTwoBubbleShowsSquareThenNextBubbleAndRightClickStartsOver(){
		control.btTutorial.setSelected(true);
		StoryControl.SerifControl(2,true);
		PopUpForSerif bubble=open(PopUpForSerif.class);
		click(bubble,MouseEvent.BUTTON1);
		// The first left click moves the story one line past step 2, onto a square line, so the
		// square opens and the bubble stays.
		assertEquals(new Rectangle(390,290,140,140),open(PopUpForSquare.class).getBounds());
		assertSame(bubble,open(PopUpForSerif.class));

		click(bubble,MouseEvent.BUTTON3);
		// Going back calls SerifControl on the current step, which resets actionNumber and closes
		// the square.
		assertEquals(0,StoryControl.actionNumber);
		assertNull(open(PopUpForSquare.class));
		bubble=open(PopUpForSerif.class);
		assertEquals(2,bubble.serifCount);

		click(bubble,MouseEvent.BUTTON1);
		// The second click raises actionNumber to 2, so next=2+2=4 is a serif line and
		// SerifControl(4) replaces everything with the new bubble.
		click(bubble,MouseEvent.BUTTON1);
		assertNull(open(PopUpForSquare.class));
		assertEquals(4,open(PopUpForSerif.class).serifCount);
	}

	@Test
	public void draggingMovesBubble(){
		control.btTutorial.setSelected(true);
		PopUpForSerif bubble=open(PopUpForSerif.class);
		// The press at (10,20) inside the pane and the drag to screen point (110,220) should place
		// the window at 110-10=100 and 220-20=200.
		bubble.mousePressed(new MouseEvent(bubble.pane,MouseEvent.MOUSE_PRESSED,0,0,10,20,1,false));
		bubble.mouseDragged(new MouseEvent(bubble.pane,MouseEvent.MOUSE_DRAGGED,0,0,10,20,110,220,0,false,
						MouseEvent.NOBUTTON));
		assertEquals(100,bubble.getX());
		assertEquals(200,bubble.getY());
	}

	@Test
	public void forwardStepIsSpoken() throws Exception{
		// Played through the stand-in sound card, stubs/asound.conf.
		File speaker=new File("speaker.raw");
		long before=speaker.length();
		control.btTutorial.setSelected(true);
		// Polls for up to 100 rounds of 100 ms because the speech runs in its own process and
		// writes with a delay.
		for(int i=0;i<100&&speaker.length()==before;i++)	Thread.sleep(100);
		assertTrue(speaker.length()>before);
	}

	@Test
	public void questionGoesToStepTOnRightAnswerAndFOnWrongOne(){
		control.btTutorial.setSelected(true);
		for(int pick=0;pick<2;pick++){
			// Each pass restarts at step 4 so that the question is shown afresh for both the right
			// answer and the wrong one.
			StoryControl.SerifControl(4,true);
			click(open(PopUpForSerif.class),MouseEvent.BUTTON1);
			PopUpForStory story=open(PopUpForStory.class);
			QuestionPanel question=(QuestionPanel)story.storyPanel.getComponent(0);
			// Answer 3 is right and leads to step 8; answer 1 leads to step 6.
			question.button[pick==0 ? 2 : 0].doClick();
			assertFalse(story.isDisplayable());
			assertEquals(pick==0 ? 8 : 6,open(PopUpForSerif.class).serifCount);
		}
	}

	@Test
	public void closingStoryWindowTurnsTutorialOff(){
		control.btTutorial.setSelected(true);
		StoryControl.SerifControl(4,true);
		StoryControl.nextSerif(1);
		PopUpForStory story=open(PopUpForStory.class);
		// Sends the same event that the window's close box would send, so the story window's
		// closing handling runs.
		story.dispatchEvent(new WindowEvent(story,WindowEvent.WINDOW_CLOSING));
		assertFalse(control.btTutorial.isSelected());
		assertEquals(0,control.characterTutorial);
		assertNull(open(PopUpForSerif.class));
		assertNull(open(PopUpForStory.class));
	}

}
