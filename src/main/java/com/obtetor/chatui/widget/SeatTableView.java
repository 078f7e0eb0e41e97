/*
 * Draws a grid of seats. Each seat is a square bitmap chosen by the seat's status and the
 * occupant's sex, with the occupant's name on top. Callers set the seat width, the row and column
 * counts, the SeatMo table and the two position-keyed maps before a draw. scaleFactor, offsetX and
 * offsetY are public fields that zoom and pan the grid. Every draw rescales the source bitmaps to
 * the current seat width and visits only the rows and columns near the visible area.
 */
package com.obtetor.chatui.widget;

import com.obtetor.chatui.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.obtetor.chatui.widget.seatTableView.model.SeatMo;

import java.util.HashMap;

/**
 * @TODO 绘制座位表的view
 */
public class SeatTableView extends View {

    /**
     * Zoom applied to defWidth and to the text size; 1 means unscaled.
     */
    public float scaleFactor = 1;
    /**
     * Pixel position of the grid's top-left corner. Negative values pan the grid up or left, and
     * onDraw then skips seats beyond that edge.
     */
    public float offsetX = 5, offsetY = 5;
    private int seatWidth;
    private int defWidth;
    private Paint linePaint;
    public Bitmap availableFemale, availableMale;//可选座位图
    public Bitmap selectedFemale, selectedMale;//选中座位图
    public Bitmap soldFemale, soldMale; //出席位图
    public Bitmap selectedFemaleSource, selectedMaleSource;//选中座位图
    public Bitmap availableFemaleSource, availableMaleSource;//可选座位图
    public Bitmap soldFemaleSource, soldMaleSource;//出席座位图
    public Bitmap seatBitmap, selectedSeatBitmap, unavailableSeatBitmap;
    public Bitmap seatBitmapSource, selectedSeatBitmapSource, unavailableSeatBitmapSource;

    private int columnSize;
    private int rowSize;
    int measuredWidth;
    int measuredHeight;
    private Paint textPaint = new Paint();
    String seatName;
    private SeatMo[][] seatTable;
    private HashMap seatToName;
    private HashMap seatSex;
    private String seatSexValue = null;

    public SeatTableView(Context context) {
        // This constructor loads the same seat images as the two-argument one.
        this(context, null);
        textPaint.setColor(Color.WHITE);
    }

    public SeatTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The available and sold sources are decoded from the same drawables. onDraw rescales all
        // six sources on every pass.
        selectedMaleSource = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_male_selected);
        availableMaleSource = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_male);
        soldMaleSource = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_male);
        selectedFemaleSource = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_female_selected);
        availableFemaleSource = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_female);
        soldFemaleSource = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_female);
        seatBitmapSource = availableMaleSource;
        selectedSeatBitmapSource = selectedMaleSource;
        unavailableSeatBitmapSource = soldMaleSource;
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(true);
        textPaint.setTextSize(16 * scaleFactor);
        textPaint.setColor(Color.WHITE);
    }

    public int getColumnSize() {
        return columnSize;
    }

    public int getRowSize() {
        return rowSize;
    }

    /**
     * Returns the size computed by the last draw; it stays 0 until onDraw has run with a nonzero
     * defWidth.
     */
    public int getSeatWidth() {
        return seatWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reapplied on each draw because scaleFactor is a public field that can change between frames.
        textPaint.setTextSize(16 * scaleFactor);
        // A defWidth of 0, the value before setDefWidth is called, draws nothing. Values from 1 to
        // 9 are rejected with an exception.
        if (defWidth == 0) {
            return;
        }
        if (defWidth < 10) {
            throw new IllegalArgumentException("the width must > 10, the value is " + defWidth);
        }
        //指定了绘制座位是bitmap图像大小-单位为像素，参数1是bitmap ，参数2是bitmap宽度，
        // 参数3是bitmap高度，参数4是是都过滤-true表示过滤-显示效果比较好
        this.seatWidth = (int) (defWidth * scaleFactor);
        measuredWidth = this.getMeasuredWidth();//获得绘制内容的宽
        measuredHeight = this.getMeasuredHeight();//获得绘制内容的高
        // Scaled copies are rebuilt on every draw so they match the current seatWidth; defWidth 40
        // with scaleFactor 1.5 gives 60-px seats.
        selectedMale = Bitmap.createScaledBitmap(selectedMaleSource, seatWidth, seatWidth, true);
        selectedFemale = Bitmap.createScaledBitmap(selectedFemaleSource, seatWidth, seatWidth, true);
        availableMale = Bitmap.createScaledBitmap(availableMaleSource, seatWidth, seatWidth, true);
        availableFemale = Bitmap.createScaledBitmap(availableFemaleSource, seatWidth, seatWidth, true);
        soldMale = Bitmap.createScaledBitmap(soldMaleSource, seatWidth, seatWidth, true);
        soldFemale = Bitmap.createScaledBitmap(soldFemaleSource, seatWidth, seatWidth, true);
        // top is the rounded bottom edge of row 0. When it is negative, rows wholly above the view
        // are skipped: offsetY -250 with 60-px seats gives top -189 and startRow 3. The last row
        // is capped at rowSize-1 and at startRow plus a screenful plus 2, so 600 px of 60-px seats
        // gives startRow+12.
        int top = (int) (offsetY + seatWidth + 0.5f);
        int startRow = 0;//开始绘制的行，可以让它大于0，那么它上面的就不会绘制了
        if (top < 0) {
            startRow = (-top / (int) (seatWidth));
        }
        //结束绘制的行，可以为length-1，也可以小于这个值，也可以是你需要的任何值，
        // 这样你就可以只绘制一部分，在非常大的时候，可以优化效率不让屏幕卡顿
        int endRow = Math.min(rowSize - 1, startRow + measuredHeight / seatWidth + 2);//+2表示多绘制几行

        //这里的循环是行绘制
        for (int i = startRow; i <= endRow; i++) {

            // With a linePaint set, each row gets a vertical segment one row tall at the grid's
            // horizontal middle. Nine 60-px columns put it 270 px right of offsetX.
            if (linePaint != null)
                canvas.drawLine(offsetX + columnSize * seatWidth / 2, offsetY + i * seatWidth, offsetX + columnSize * seatWidth / 2, offsetY + (i * seatWidth + seatWidth), linePaint);//划线大概是组建一个座位的宽

            //drawBitamp每次是绘制一个座位
            int left = (int) (offsetX + seatWidth + 0.5f);
            // Columns use the same windowing as rows. left is the right edge of column 0, and a
            // non-positive value skips columns scrolled off the left. The last column is capped at
            // columnSize-1 and at a screen width plus 2.
            int startColumn = 0;
            if (left <= 0) {//大于0时从第一个座位开始绘制
                startColumn = (-left / (int) (seatWidth));
            }
            int endColumn = Math.min(columnSize - 1, startColumn + measuredWidth / seatWidth + 2);//+2表是在你一屏多绘制几个可以设置+1,+2,...
            for (int j = startColumn; j <= endColumn; j++) {//这里的循环是列绘制，
                // seatTable must span at least rowSize by columnSize, since both indexes reach
                // those limits. Null cells are gaps with no image or name.
                if (seatTable[i][j] != null) {//如果当前那个位置有位图载要绘制上去（不是空的）
                    // Row-major index used as the key into seatToName and seatSex; row 2, column 3
                    // with 8 columns gives 19. The lookups autobox it to Integer, so both maps
                    // need Integer keys, and both must be set once any cell is non-null.
                    int position = j + i * columnSize;//根据行列求出当前座位的位置，你也可以可以根据此位置向SeatMo对象中加入姓名
                    //几个属性，使图片上显示当前座位的性别或是人名
                    if (seatToName.containsKey(position)) {
                        seatName = (String) seatToName.get(position);
                    } else {
                        // Positions without a name entry show this placeholder, and positions
                        // without a sex entry fall back to male below.
                        seatName = "匿名者";
                    }
                    if (seatSex.containsKey(position)) {
                        seatSexValue = (String) seatSex.get(position);
                    } else {
                        seatSexValue = "男";
                    }

                    // Only the exact value "女" selects the female images; null, empty or any other
                    // value uses the male set.
                    boolean isFemale = false;
                    if (TextUtils.isEmpty(seatSexValue)) {
                        isFemale = false;
                    } else if (seatSexValue.equals("女")) {
                        isFemale = true;
                    }
                    // The name is measured for each seat so it can be centered horizontally on it.
                    float width = textPaint.measureText(seatName);

                    // Status 1 draws the selected image, 2 the sold image, and 0 or -1 the
                    // available image. Any other status draws neither an image nor a name.
                    switch (seatTable[i][j].status) {//他表示那个座位的使用情况，再根据此属性绘制相对应的图片
                        case 1://被选座位
                            if (isFemale) {
                                canvas.drawBitmap(selectedFemale, j * seatWidth + offsetX, i * seatWidth + offsetY, null);
                            } else {
                                canvas.drawBitmap(selectedMale, j * seatWidth + offsetX, i * seatWidth + offsetY, null);
                            }
                            // The name is centered across the seat with its baseline four fifths
                            // of the way down, e.g. 48 px below the seat top for 60-px seats.
                            // seatWidth/2 uses integer division.
                            canvas.drawText(seatName, j * seatWidth + offsetX + seatWidth / 2 - width / 2f, i * seatWidth + seatWidth * 4 / 5 + offsetY, textPaint);
                            break;
                        case 2://已被选座位
                            if (isFemale) {
                                canvas.drawBitmap(soldFemale, j * seatWidth + offsetX, i * seatWidth + offsetY, null);
                            } else {
                                canvas.drawBitmap(soldMale, j * seatWidth + offsetX, i * seatWidth + offsetY, null);
                            }
                            canvas.drawText(seatName, j * seatWidth + offsetX + seatWidth / 2 - width / 2f, i * seatWidth + seatWidth * 4 / 5 + offsetY, textPaint);
                            break;
                        case 0://可选坐标
                        case -1:
                            if (isFemale) {
                                canvas.drawBitmap(availableFemale, j * seatWidth + offsetX, i * seatWidth + offsetY, null);
                            } else {
                                canvas.drawBitmap(availableMale, j * seatWidth + offsetX, i * seatWidth + offsetY, null);
                            }
                            canvas.drawText(seatName, j * seatWidth + offsetX + seatWidth / 2 - width / 2f, i * seatWidth + seatWidth * 4 / 5 + offsetY, textPaint);
                            break;

                    }

                }

            }
        }
    }

    /**
     * 直接可供调用能放法
     *
     * @param columnSize
     *            列数
     */

    public void setColumnSize(int columnSize) {
        // onDraw indexes columns up to columnSize-1, so this must not exceed the table's second
        // dimension.
        this.columnSize = columnSize;
    }

    /**
     * 直接调用该方法
     *
     * @param defWidth
     *            宽度
     */
    public void setDefWidth(int defWidth) {
        // Base seat size in pixels before scaleFactor is applied.
        this.defWidth = defWidth;
    }

    /**
     * 直接调用该方法
     *
     * @param linePaint
     *            画线段的画笔
     */
    public void setLinePaint(Paint linePaint) {
        // Optional; without a paint, the per-row center line is skipped.
        this.linePaint = linePaint;
    }

    /**
     * 直接调用该方法
     *
     * @param rowSize
     *            行数
     */
    public void setRowSize(int rowSize) {
        // onDraw indexes rows up to rowSize-1, so this must not exceed the table's first
        // dimension.
        this.rowSize = rowSize;
    }

    /**
     * Keeps the map itself, keyed by Integer row-major position; it is read on every draw.
     */
    public void setSeatSex(HashMap seatSex) {
        this.seatSex = seatSex;
    }

    /**
     * @param seatTable
     *            吧整个属性中设置给绘制器
     */
    public void setSeatTable(SeatMo[][] seatTable) {
        // None of these setters request a redraw; a new table shows on the next draw.
        this.seatTable = seatTable;
    }

    /**
     * Keeps the map itself, keyed by Integer row-major position, mapping each position to the name
     * drawn on that seat.
     */
    public void setSeattoName(HashMap seatToName) {
        this.seatToName = seatToName;
    }

}
