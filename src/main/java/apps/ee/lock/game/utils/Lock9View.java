package apps.ee.lock.game.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * A 3x3 grid of nodes numbered 1 to 9. A finger pressed and moved over the grid joins each node
 * it passes over once; when it lifts, the joined numbers are handed to the CallBack in order
 * (e.g. "1235") and the grid clears.
 */
public class Lock9View extends View {

    private final float[] nodeX = new float[9];
    private final float[] nodeY = new float[9];
    private final boolean[] joined = new boolean[9];
    private final StringBuilder pattern = new StringBuilder();
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint joinedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float nodeRadius;
    private CallBack callBack;

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        nodePaint.setColor(Color.WHITE);
        joinedPaint.setColor(Color.rgb(0x00, 0xC8, 0x53));
        joinedPaint.setStrokeWidth(12f);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < 9; i++) {
            nodeX[i] = (i % 3 + 0.5f) * w / 3;
            nodeY[i] = (i / 3 + 0.5f) * h / 3;
        }
        nodeRadius = Math.min(w, h) / 10f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int last = -1;
        for (int j = 0; j < pattern.length(); j++) {
            int node = pattern.charAt(j) - '1';
            if (last >= 0) {
                canvas.drawLine(nodeX[last], nodeY[last], nodeX[node], nodeY[node], joinedPaint);
            }
            last = node;
        }
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(nodeX[i], nodeY[i], nodeRadius, joined[i] ? joinedPaint : nodePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < 9; i++) {
                    if (!joined[i] && Math.hypot(event.getX() - nodeX[i], event.getY() - nodeY[i]) <= nodeRadius) {
                        joined[i] = true;
                        pattern.append(i + 1);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                String password = pattern.toString();
                pattern.setLength(0);
                Arrays.fill(joined, false);
                if (password.length() > 0 && callBack != null) {
                    callBack.onFinish(password);
                }
                break;
        }
        invalidate();
        return true;
    }

    public interface CallBack {
        void onFinish(String password);
    }
}
