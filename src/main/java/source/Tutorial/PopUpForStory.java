/*
 * Opens an always-on-top window titled Story holding a StoryPanel built for the given index, and
 * resets the tutorial controls in Control when it is closed.
 */
package source.Tutorial;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import source.Control;

public class PopUpForStory  extends JFrame {			

	public StoryPanel storyPanel;								
	Container pane;
	Control control;

	public PopUpForStory(int messageX, int messageY, int sizeX, int sizeY, Control control, int index){

		//Set up the window.
		super("Story");				
		pane=getContentPane();
		pane.setLayout(new BorderLayout());			

		this.control=control;

		//Set the window's bounds
		this.setBounds(messageX,messageY,sizeX,sizeY);

		this.setAlwaysOnTop(true);

		pane.setBackground(Color.white);

		storyPanel=new StoryPanel(control,index);
		pane.add(storyPanel);

		addWindowListener(new MyWindowListener());

		this.setVisible(true);

	}

	class MyWindowListener  extends WindowAdapter{	
		/**
		 * Closing unselects the tutorial button, sets characterTutorial to 0 and refreshes that
		 * button, so Control no longer shows a tutorial as running.
		 */
		public void windowClosing(WindowEvent e){		
			control.btTutorial.setSelected(false);		
			control.characterTutorial=0;				
			control.setCharacterTutorialButton();		
		}												
	}

}
