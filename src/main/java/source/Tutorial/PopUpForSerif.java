/*
 * Shows a character's lines in a speech-bubble window placed beside a message point, and lets the
 * user drive the story by clicking it. The constructor sizes the window from the longest line and
 * the line count, moves the bubble to the right side when it would pass the left screen edge, and
 * picks the matching bubble image. SerifPanel then paints that image stretched to the window, with
 * the lines on top. Clicks call StoryControl to move forward or back, dragging moves the window,
 * and when speaking is set a separate thread reads the lines aloud.
 */
package source.Tutorial;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import source.Control;
import source.EXECUTE;
import source.StoryControl;

/**
 * A speech-bubble popup that shows the character's lines (serif) over a bubble image. The window
 * can be dragged, and mouse clicks move the story forward or back.
 */
public class PopUpForSerif extends JFrame implements MouseListener,MouseMotionListener,Runnable{

	Control control;
	Container pane;
	public SerifPanel serifPanel;
	Image image;
	ImageIcon icon;
	String fukidashiFilename;
	
	int numberOfSerif;
	
	int direction;
	int serifType;
	
	String[] serif;

	/**
	 * Current line number in the story. It is passed to StoryControl and changed by left and right
	 * clicks in type 1 mode.
	 */
	int serifCount;
	
	int maxLength;

	/**
	 * Creation time. A left click within 500 ms of it, or a right click within 200 ms, is not
	 * treated as forward or back.
	 */
	long start=System.currentTimeMillis();
	long end;
	
	int mousex,mousey;				//マウスのスクリーン上でのX,Y座標を保持する変数
	int positionx, positiony;		//ウインドウの左上端のX,Y座標を保持する変数
	int incompox, incompoy;			//ウインドウ左上端からマウスをクリックした位置までのX,Y座標


	//  serifTypeが1のときだけクリックでセリフ番号を直接進める、それ以外はnextSerifで進行

	public PopUpForSerif(int messageX, int messageY, int serifX, int serifY,boolean mode,int serifCount,
						String[] serif,int serifType, Control control, boolean speaking){

		this.control=control;
		String imagePath=control.absolutePath+"source"+File.separator+"Tutorial"+File.separator
						+"image"+File.separator;

		this.serifCount=serifCount;

		// Only type 1 is kept as is, and types 2 and 3 share the click handling of type 0. The raw
		// parameter value still picks the image below.
		if(serifType==1)	this.serifType=1;
		else				this.serifType=0;

		this.serif=serif;

		numberOfSerif=this.serif.length;

		// serif must hold at least one line, since element 0 seeds the longest-line search.
		maxLength=this.serif[0].length();
		for(int i=1;i<numberOfSerif;i++){
			if(this.serif[i].length()>maxLength){
				maxLength=this.serif[i].length();
			}
		}

		// Width comes from the longest line and height from the line count, with multiplication
		// running before the integer division. For 3 lines whose longest has 10 characters, width
		// is 10*15/7*11 = 150/7*11 = 21*11 = 231, and height is 3*15+4*10 = 85.
		int sizeX=maxLength*15/7*11;
		int sizeY=numberOfSerif*15+((numberOfSerif+1)*10);

		// The bubble normally sits left of and above the message point, rising 25 pixels per line.
		// When that x is negative it is moved 120 pixels right of messageX and the mirrored R
		// image is used; direction records the side for text placement.
		int serifx=messageX-sizeX+30;
		int serify=messageY+35-25*numberOfSerif;



		if(serifx<0){
			direction=1;
			serifx=messageX+120;

			switch(serifType){
				case 1:fukidashiFilename="fukidashi1R.png";break;
				case 2:fukidashiFilename="fukidashi2R.png";break;
				case 3:fukidashiFilename="fukidashi3R.png";break;
			}

		}else{
			direction=0;
			switch(serifType){
				case 1:fukidashiFilename="fukidashi1.png";break;
				case 2:fukidashiFilename="fukidashi2.png";break;
				case 3:fukidashiFilename="fukidashi3.png";break;
			}
		}

		icon=new ImageIcon(imagePath+fukidashiFilename);
		image=icon.getImage();

		pane=getContentPane();

		pane.setLayout(new BorderLayout());			
		pane.addMouseListener(this);
		pane.addMouseMotionListener(this);

		serifPanel=new SerifPanel(control);
		pane.add(serifPanel);

		setAlwaysOnTop(true);

		this.setUndecorated(mode);
		this.setVisible(true);
		// Only a frame without decoration can be see-through.
		if(mode)	this.setBackground(new Color(0x00, 0x00, 0x00, 0x00));
		this.setBounds(serifx,serify,sizeX,sizeY);

		// Speech runs on its own thread, so the window shows and takes clicks while the lines are
		// read.
		if(speaking){
			Thread thread=new Thread(this);
			thread.start();
		}

	}

	public void run(){
		System.out.println("serif play");
		// Lines are spoken one after another, in array order, on this thread.
		for(int j=0; j<numberOfSerif;j++){
			EXECUTE.sayJapaneseWords(serif[j]);
		}
	}
		public void mouseEntered(MouseEvent e){	}			
		public void mouseExited(MouseEvent e){ }				
		public void mouseClicked(MouseEvent e){

			int button=e.getButton();
			end=System.currentTimeMillis();

			// Type 1: a left click advances the line and closes this window. A right click steps
			// back; if StoryControl refuses the earlier line, the count is restored and the window
			// stays.
			if(serifType==1){
				if(end-start>500&&button==MouseEvent.BUTTON1){
					serifCount++;
					StoryControl.SerifControl(serifCount,true);
					this.dispose();
				}
				if(end-start>200&&button==MouseEvent.BUTTON3&&serifCount>0){
					serifCount--;
					if(StoryControl.SerifControl(serifCount,false)){
						this.dispose();
					}else{
						serifCount++;
					}
				}

			}else{
				// Other types: a right click passes the unchanged count to SerifControl going
				// back, and on success resets actionNumber and closes. Any other click, including
				// a right click within 200 ms, goes to nextSerif(1).
				if(end-start>200&&button==MouseEvent.BUTTON3){
					System.out.println("Try to back. serifCount= "+serifCount);
					if(serifCount>=0){

						if(StoryControl.SerifControl(serifCount,false)){
							StoryControl.actionNumber=0;
							this.dispose();
						}

					}
					return;
				}
				StoryControl.nextSerif(1);
			}

		}				

		public void mousePressed(MouseEvent e){		

			// Offset of the press within the content pane, used by mouseDragged to keep the same
			// point under the cursor.
			incompox=0;incompoy=0;

			incompox=e.getPoint().x;								
			incompoy=e.getPoint().y;		

		}
		public void mouseReleased(MouseEvent e){				}				
		public void mouseDragged(MouseEvent e){					

			mousex=e.getLocationOnScreen().x;						
			mousey=e.getLocationOnScreen().y;						

			positionx=mousex-incompox;
			positiony=mousey-incompoy;

			// The listener sits on the content pane, so the frame's insets are subtracted to turn
			// the pane offset into the frame's top-left corner.
			positionx-=getInsets().left;
			positiony-=getInsets().top;

			setLocation(positionx,positiony);						
		}										

		public void mouseMoved(MouseEvent e){ }					

        public class SerifPanel extends JPanel{

		public int sizeX,sizeY;
		int margin=2;

		Control control;

		SerifPanel(Control control){
			this.control=control;
		}

		public void getLocalSize(){
			sizeX=getWidth();
			sizeY=getHeight();
		}

		/**
		 * Paints straight through, without clearing the background first.
		 */
		public void update(Graphics g){
			paintComponent(g);
		}

		public void paintComponent(Graphics g){

			Graphics2D g2=(Graphics2D)g;

			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

			getLocalSize();

			// The bubble image is stretched to the panel's current size, so it follows the window
			// bounds set in the constructor.
			g2.drawImage(image,0,0,sizeX,sizeY,this);
			//sizeXの値は画像の横幅 sizeYは画像の縦幅 ここでのthisはimageオブザーバを指している

			Font font=new Font(control.sp1.fontName, Font.BOLD, 15);
			g2.setFont(font);

			// Text starts further in on a right-side bubble, at 3/11 of the width versus 1/11.
			// With width 231 that is x 63 versus 21, and baselines fall at 22 + 25*i.
			if(direction==1){
				for(int i=0;i<numberOfSerif;i++){
					g2.drawString(serif[i],sizeX/11*3,20+25*i+margin);
				}
			}else{
				for(int i=0;i<numberOfSerif;i++){
					g2.drawString(serif[i],sizeX/11,20+25*i+margin);
				}
			}

		}
	}

}
