// Stand-in for a device's screen, not part of the app: runs the app in Robolectric and shows it in a
// window on this computer. Start it as the README says:
//   xvfb-run -a mvn -q test -Dtest=DeviceScreen -Dphoto=/absolute/path/to/photo.jpg
package devicescreen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Opens the app's launcher activity and keeps it running until the window is closed. The window
 * shows the current activity; mouse presses and drags reach it as touches, and Escape or Backspace
 * is Back. Activities that the app starts are opened on a stack, and the image chooser is answered
 * with the photo named by -Dphoto (or the PHOTO environment variable), as a gallery app would.
 * Anything else that the app asks for (share, store, settings) has no app here: the window's title
 * says so, and it shows the latest toast too. Dialogs and popups are separate windows and not drawn.
 * An exception thrown by the app ends the run, as a crash would, and surefire prints it.
 *
 * <p>Its name matches none of surefire's default includes, so a plain {@code mvn test} skips it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceScreen.MediaImages.class)
public class DeviceScreen {
    private static final long FRAME_NANOS = TimeUnit.MILLISECONDS.toNanos(50);
    private static final int TASKS_PER_STEP = 100;

    // The top of the stack is the resumed activity; the ones below it are stopped.
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    // Input from Swing's thread, run on this thread, which is Android's main thread.
    private final BlockingQueue<Runnable> input = new LinkedBlockingQueue<>();
    private volatile boolean windowClosed;
    private volatile BufferedImage screenImage;
    private JFrame frame;
    private Application application;
    private File photo;
    private String notice = "";
    private String lastToast;
    private long downTime;

    @Test
    public void runScreen() throws Exception {
        // RobolectricTestRunner sets it to true; set back before any AWT class (Dimension too) asks.
        System.setProperty("java.awt.headless", "false");
        String photoPath = System.getProperty("photo", System.getenv("PHOTO"));
        photo = photoPath == null ? null : new File(photoPath).getAbsoluteFile();
        application = RuntimeEnvironment.getApplication();
        // Granted up front, so the home screen does not ask for it. Robolectric's checkActivities
        // stays off: with it, the image chooser itself throws ActivityNotFoundException.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        View decor = top().getWindow().getDecorView();
        Dimension size = new Dimension(decor.getWidth(), decor.getHeight());
        SwingUtilities.invokeAndWait(() -> openWindow(size));
        try {
            ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
            long lastStep = System.nanoTime();
            long lastFrame = 0;
            while (!windowClosed && !stack.isEmpty()) {
                for (Runnable event = input.poll(10, TimeUnit.MILLISECONDS); event != null; event = input.poll()) {
                    event.run();
                }
                // Android's clock follows the real one (a step is at most one frame, so it falls
                // behind rather than run away when busy), then the work that is due runs. A few
                // tasks at a time: a Gallery's fling posts itself again at once until time moves.
                long now = System.nanoTime();
                ShadowSystemClock.advanceBy(Duration.ofNanos(Math.min(now - lastStep, FRAME_NANOS)));
                lastStep = now;
                for (int task = 0; task < TASKS_PER_STEP && !mainLooper.isIdle(); task++) {
                    mainLooper.runOneTask();
                }
                followActivities();
                if (!stack.isEmpty() && now - lastFrame >= FRAME_NANOS) {
                    draw();
                    lastFrame = now;
                }
            }
            for (boolean resumed = true; !stack.isEmpty(); resumed = false) {
                end(stack.pop(), resumed);
            }
        } finally {
            SwingUtilities.invokeLater(frame::dispose);
        }
    }

    private void openWindow(Dimension size) {
        frame = new JFrame("Device screen");
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics graphics) {
                super.paintComponent(graphics);
                graphics.drawImage(screenImage, 0, 0, null);
            }
        };
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent event) {
                queueTouch(MotionEvent.ACTION_DOWN, event);
            }

            @Override
            public void mouseDragged(MouseEvent event) {
                queueTouch(MotionEvent.ACTION_MOVE, event);
            }

            @Override
            public void mouseReleased(MouseEvent event) {
                queueTouch(MotionEvent.ACTION_UP, event);
            }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(event -> {
            int key = event.getKeyCode();
            if (event.getID() == KeyEvent.KEY_PRESSED && (key == KeyEvent.VK_ESCAPE || key == KeyEvent.VK_BACK_SPACE)) {
                input.add(() -> top().onBackPressed());
            }
            return false;
        });
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent event) {
                windowClosed = true;
            }
        });
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        panel.setPreferredSize(size);
        frame.setContentPane(panel);
        frame.setResizable(false);
        frame.pack();
        frame.setVisible(true);
    }

    private void queueTouch(int action, MouseEvent mouseEvent) {
        int x = mouseEvent.getX();
        int y = mouseEvent.getY();
        input.add(() -> {
            long now = SystemClock.uptimeMillis();
            if (action == MotionEvent.ACTION_DOWN) {
                downTime = now;
            }
            MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
            top().dispatchTouchEvent(event);
            event.recycle();
        });
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Handles what the app started, then drops the finished activities and resumes the one below. */
    private void followActivities() throws ClassNotFoundException {
        IntentForResult started;
        while (!stack.isEmpty() && (started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                answerChooser(intent);
            } else if (intent.getComponent() != null
                    && intent.getComponent().getPackageName().equals(application.getPackageName())) {
                open(intent);
            } else {
                notice = "no app for: " + intent.getAction();
            }
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            end(stack.pop(), true);
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
        }
    }

    /** Opens the activity of this app that the intent names, or goes back to it for CLEAR_TOP. */
    private void open(Intent intent) throws ClassNotFoundException {
        String className = intent.getComponent().getClassName();
        ActivityController<? extends Activity> existing = null;
        for (ActivityController<? extends Activity> controller : stack) {
            if (existing == null && controller.get().getClass().getName().equals(className)) {
                existing = controller;
            }
        }
        // Resumes the existing instance without handing it the intent, whereas on a device a
        // standard-mode activity without SINGLE_TOP is finished and created anew with the intent.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && existing != null) {
            if (existing != stack.peek()) {
                end(stack.pop(), true);
                while (stack.peek() != existing) {
                    end(stack.pop(), false);
                }
                existing.restart().resume();
            }
            return;
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause();
        }
        Class<? extends Activity> activityClass = Class.forName(className).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(activityClass, intent).setup());
        if (below != null) {
            below.stop();
            if (below.get().isFinishing()) {
                below.destroy();
                stack.remove(below);
            }
        }
    }

    /** Ends an activity: a resumed one is paused and stopped first. */
    private void end(ActivityController<? extends Activity> controller, boolean resumed) {
        if (resumed) {
            controller.pause().stop();
        }
        controller.destroy();
    }

    /** Answers the image chooser as a gallery app would, with the photo named on the command line. */
    private void answerChooser(Intent chooser) {
        Intent wanted = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        if (wanted == null || !Intent.ACTION_GET_CONTENT.equals(wanted.getAction())
                || wanted.getType() == null || !wanted.getType().startsWith("image/")) {
            notice = "no app for: " + (wanted == null ? chooser.getAction() : wanted.getAction());
        } else if (photo == null || !photo.isFile()) {
            notice = "no photo: start with -Dphoto=/path/to/photo.jpg";
            shadowOf(top()).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        } else {
            // Hands back a file Uri where a gallery app on a device gives a content Uri; the
            // shadowed getBitmap opens either one through the ContentResolver.
            shadowOf(top()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
    }

    /** Draws the current activity's window into the window on screen, and the notices into its title. */
    private void draw() {
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            lastToast = toast;
            notice = "toast: " + toast;
        }
        String title = "Device screen - " + top().getClass().getSimpleName() + (notice.isEmpty() ? "" : " - " + notice);
        View decor = top().getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        screenImage = image;
        SwingUtilities.invokeLater(() -> {
            if (!title.equals(frame.getTitle())) {
                frame.setTitle(title);
            }
            frame.repaint();
        });
    }

    /**
     * Robolectric's own MediaStore.Images.Media.getBitmap gives a blank 100x100 bitmap whatever the
     * Uri; a device decodes the image, and so does this, so the chosen photo reaches the app.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
