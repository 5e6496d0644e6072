import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class M extends GameCanvas implements Runnable
{


  public M()
  {
    // Passing false keeps key events flowing to keyPressed.
    super(false);

    setFullScreenMode(true);

  }

  public static Random RNG;
  public static int[] IC;
  public static void R() throws Exception {
      RNG = new Random();
      IC = new int[25];
      KC = 0;
      KP = 0;
      mc = 0;
      wi = 0;  // set later based on background size
      
      hh = 0;
      hi = 0;

      
      key = 0;
      ms = Image.createImage(1,1);
      mh = Image.createImage(1,1);
      ma = Image.createImage(1,1);
      mq = Image.createImage(1,1);
      arrow = Image.createImage(1,1);
      wi = I.getWidth();
      hi = I.getHeight();
      G.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
     showmenu();
     
   
      FW.fw.destroyApp(true);

}


  public void paint(Graphics g)
  {      
          // Only copies the offscreen image; all menu drawing goes through G.
          g.drawImage(I,0,0,Graphics.TOP|Graphics.LEFT);
  }
  
  public void run()
  {
    try {
         // Any exception from R is swallowed, so the thread ends silently.
         R();
    } catch (Exception e) {}
  }
 
 
  public void keyPressed(int keyCode)
  {
      // KC holds the press until showmenu consumes it; KP stays set while the key is down.
      KC = KP = keyCode;
  }
 
 
  public void keyReleased(int keyCode)
  {
     KP = 0;
  }
  
  public static Image I;
  public static Image arrow;
  public static Image ma, ms, mh, mq;
  public static int wi, hi;
  public static Graphics G;
           
  public static M T;
  public static int hh, mc;
  public static int KC, KP;
  /**
   * The selected item is drawn bold, the others plain, both in white.
   */
  public static void menucolor (int item) throws Exception {
        if (item == mc) {
        G.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
        G.setColor(255,255,255);
        } else {
        G.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
        G.setColor(255,255,255);
    }}
  public static void showmenu () throws Exception {
        mc = 0;
        // Starting at hi/2 - 60 centres the four 30-pixel rows, which are 120 pixels tall in all.
        for (int top = (hi/2) - 60; true;) {
          G.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
          G.setColor(13,105,16);
          G.fillRect(0,0,wi,hi);
          G.setColor(64,64,64);
          // The highlight moves 30 pixels per item, so mc = 2 puts it at top + 60.
          G.fillRect(30,(top) + (30*(mc)),90,30);
          G.setColor(30,64,129);
          
          hh = G.getFont().getHeight()/2;
          menucolor (0);
          // Subtracting hh centres each label in its row.
          G.drawString("Читать",32,(15 - hh) + top,((Graphics.TOP)|(Graphics.LEFT)));
          menucolor (1);
          G.drawString("Опции",32,(45 - hh) + top,((Graphics.TOP)|(Graphics.LEFT)));
          menucolor (2);
          G.drawString("Авторы",32,(75 - hh) + top,((Graphics.TOP)|(Graphics.LEFT)));
          menucolor (3);
          G.drawString("Выход",32,(105 - hh) + top,((Graphics.TOP)|(Graphics.LEFT)));
          
          T.repaint();
          T.serviceRepaints();
          Thread.sleep(20);
          
          key = KC;
          // Clearing KC makes one press move the selection only once.
          KC = 0;
          // move selection up
          if (key == Canvas.KEY_NUM2 | key == -59 | key == -1) {
            // Adding 3 steps back one place and wraps around, so 0 becomes 3.
            mc = ((mc + 3) % 4);
          // move selection down
        } else if (key == Canvas.KEY_NUM8 | key == -60 | key == -2 | key == -6) {
            mc = ((mc + 1) % 4);
        }
          // leave the menu only when the last item is chosen
          if (!(key == Canvas.KEY_NUM5 | key == -26 | key == -5 | key == 20) || mc != 3) continue;
          break;
        }
         }
  public static int key;

  
}
