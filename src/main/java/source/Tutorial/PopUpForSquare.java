/*
 * Opens a borderless, see-through window over the given screen rectangle and draws a thick red
 * frame around its edges, marking that area of the screen. The panel redraws the frame at the
 * window's current size on every paint.
 */
package source.Tutorial;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import source.Control;

public class PopUpForSquare extends JFrame{

	Container pane;
	SquarePanel squarePanel;
	public int windowSizeX,windowSizeY;

	String imagePath;
	ImageIcon icon;
	public Image image;


	public PopUpForSquare(int messageX, int messageY, int sizeX, int sizeY, Control control){

		imagePath=control.absolutePath+"source"+File.separator+"Tutorial"+File.separator
						+"image"+File.separator;

		icon=new ImageIcon(imagePath+"square.png");
		image=icon.getImage();

		pane=getContentPane();

		pane.setLayout(new BorderLayout());			//レイアウトマネージャを作る

		squarePanel=new SquarePanel();
		pane.add(squarePanel);

		this.setUndecorated(true);
		this.setVisible(true);
		// Bounds are set after setVisible. The transparent background relies on the frame being
		// undecorated.
		this.setBounds(messageX,messageY,sizeX,sizeY);
		this.setBackground(new Color(0x00, 0x00, 0x00, 0x00));

	}


	class SquarePanel  extends JPanel{			

		int sizeX,sizeY;

		SquarePanel(){ }

		void getLocalSize(){
			sizeX=getWidth();
			sizeY=getHeight();
		}

		public void update(Graphics g){
			paintComponent(g);
		}

		public void paintComponent(Graphics g){

			Graphics2D g2=(Graphics2D)g;

			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

			getLocalSize();

			g2.setColor(Color.red);
			g2.setStroke(new BasicStroke(20));
			// The 20-pixel stroke is centred on the rectangle's edge, so the half outside the
			// panel is clipped and about 10 pixels of red show on each side.
			g2.drawRect(0,0,sizeX,sizeY);


		}
	}

}
