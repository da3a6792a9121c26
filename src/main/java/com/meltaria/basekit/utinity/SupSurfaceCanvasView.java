package com.meltaria.basekit.utinity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Base SurfaceView drawn on a transparent surface above the window, either by a background loop or
 * on demand through drawFrame().
 */
public abstract class SupSurfaceCanvasView extends SurfaceView implements SurfaceHolder.Callback {
    private final static String TAG = SupSurfaceCanvasView.class.getSimpleName();
    private static final long FRAME_DELAY = 20;
    private SurfaceHolder holder;
    private DrawThread drawThread = null;

    public SupSurfaceCanvasView(Context context) {
        super(context);
        init();
    }

    public SupSurfaceCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SupSurfaceCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        holder = getHolder();
        holder.addCallback(this);
        // Only created here; it is started in surfaceCreated, once there is a surface to lock.
        if (shouldStartDrawThread()) {
            drawThread = new DrawThread();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Set before super.onAttachedToWindow so the z-order and translucent format are in place
        // when the surface is created.
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);
        super.onAttachedToWindow();
    }

    /**
     * Whether the subclass wants a draw thread. If true, 'onDrawFrame(Canvas canvas)' runs repeatedly in a background thread
     * while the surface exists. If false, the subclass must call 'drawFrame()' itself.
     *
     * @return whether a draw thread should be started
     */
    protected abstract boolean shouldStartDrawThread();

    /**
     * the delta method to draw
     *
     * @param canvas Canvas
     */
    protected abstract void onDrawFrame(Canvas canvas) throws InterruptedException;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stays null when the subclass draws on demand.
        if (drawThread != null) {
            // a thread can only be started once, so a recreated surface needs a new one
            if (drawThread.getState() != Thread.State.NEW) {
                drawThread = new DrawThread();
            }
            // The flag is set before start so the loop's first check sees true.
            drawThread.setRunning(true);
            drawThread.start();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag; the loop finishes its current frame and nothing here waits for it
        // to end.
        if (drawThread != null)
            drawThread.setRunning(false);
    }

    /**
     * Erases every pixel to fully transparent by painting the whole canvas in CLEAR mode.
     */
    public void clearCanvas(Canvas canvas) {
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /**
     * Draws a single frame on the calling thread.
     */
    public void drawFrame() {
        Canvas c = null;
        // Locking on holder keeps drawFrame and the draw thread from holding the canvas at the
        // same time.
        synchronized (holder) {
            try {
                // lockCanvas returns null when no surface exists, and onDrawFrame then receives
                // null.
                c = holder.lockCanvas();
                onDrawFrame(c);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // do this in a finally so that if an exception is thrown
                // during the above, we don't leave the Surface in an
                // inconsistent state
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }
        }
    }


    /**
     * Repeats onDrawFrame until setRunning(false), aiming for one frame every 50 ms.
     */
    private class DrawThread extends Thread {
        private boolean running = false;

        public void setRunning(boolean run) {
            running = run;
        }

        public void run() {
            // The flag is checked only between frames.
            while (running) {
                Canvas c = null;
                synchronized (holder) {
                    try {
                        c = holder.lockCanvas();
                        long start = SystemClock.elapsedRealtime();
                        SupSurfaceCanvasView.this.onDrawFrame(c);
                        long diff = SystemClock.elapsedRealtime() - start;
                        // Example: a 12 ms frame sleeps 38 ms; a 70 ms frame sleeps 0.
                        long sleep = 50 - diff;
                        if (sleep < 0)
                            sleep = 0;
                        // The sleep runs with the canvas locked and the holder monitor held, so a
                        // drawFrame call waits for it.
                        Thread.sleep(sleep);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // do this in a finally so that if an exception is thrown
                        // during the above, we don't leave the Surface in an
                        // inconsistent state
                        if (c != null) {
                            holder.unlockCanvasAndPost(c);
                        }
                    }
                }
            }
        }
    }
}
