/*
 * MIDlet entry point that keeps one DanceCanvas as its screen. The static startCount tells a first
 * start, which builds the canvas and starts its thread, apart from later starts, which only show
 * it again.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet {

	private DanceCanvas canvas;
	Display display;

	public static int startCount = 0;

    protected void startApp() {
        if(startCount==0){
            canvas = new DanceCanvas(this, 0);
            canvas.startThread();
            startCount++;
        }else{
            showCanvas();
        }
    }

    protected void pauseApp() {
    	canvas.hideNotify();
    }

    protected void destroyApp(boolean b) {

    }

    public void onTick() {
 	}

    public void clearCanvas() {
    	canvas=null;
    }

    /**
     * After clearCanvas a new canvas is built with the one-argument constructor, not the one used
     * on first start.
     */
    public void showCanvas() {
    	if(canvas==null){
            canvas = new DanceCanvas(this);
            Display.getDisplay(this).setCurrent(canvas);
    	}else{
            Display.getDisplay(this).setCurrent(canvas);
    	}
    }

    public void hideCanvas() {
    	clearCanvas();
    }

    public void resumeCanvas() {
    	showCanvas();
    }
}
