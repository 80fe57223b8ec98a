/*
 * Draws a chart marker for a highlighted point. refreshContent fills one text view, either with a
 * candle entry's data index and high value or with a labelled reading chosen by data set index.
 * draw paints a bitmap centred on the point, then an orange rounded bubble with a triangular arrow
 * above the point, or below it when there is too little room above. The base refreshContent call
 * sizes the view, and draw relies on that size to place the bubble before rendering the inflated
 * layout inside it.
 */
package com.telvavio.dgmisnet.systemlog.customchart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * 自定义图表MarkerView类，继承自MarkerView
 * 用于显示图表上特定点的信息
 */
public class CustomMPLineChartMarkerView extends MarkerView {

	/** 默认指示器颜色（橙色） */
	private final int DEFAULT_INDICATOR_COLOR = 0xFFFD9138;
	
	/** 文本内容显示控件 */
	private final TextView tvContent;

	/** 箭头高度（dp） */
	private final int ARROW_HEIGHT = dp2px(5);
	/** 箭头宽度（dp） */
	private final int ARROW_WIDTH = dp2px(10);
	/** 箭头偏移量（dp） */
	private final float ARROW_OFFSET = dp2px(2);
	/** 背景圆角半径（dp） */
	private final float BG_CORNER = dp2px(2);

	/** 位图对象，用于指示点 */
	private Bitmap bitmapForDot;
	/** 位图宽度 */
	private int bitmapWidth;
	/** 位图高度 */
	private int bitmapHeight;

	/**
	 * 构造函数
	 * 
	 * @param context 上下文对象
	 */
	public CustomMPLineChartMarkerView(Context context) {
		// 设置布局文件
		super(context, R.layout.layout_for_custom_marker_view);
		// 初始化文本显示控件
		tvContent = findViewById(R.id.tvContent);

		// 从资源文件加载位图
		bitmapForDot = BitmapFactory.decodeResource(getResources(), R.drawable.icon_left_back);
		// 获取位图尺寸
		bitmapWidth = bitmapForDot.getWidth();
		// The sizes are cached once here: draw() offsets by half of each to centre the bitmap on
		// the point, and adds bitmapHeight/2 so the arrow stops clear of it.
		bitmapHeight = bitmapForDot.getHeight();
	}

	/**
	 * 刷新MarkerView内容
	 * 根据选中的数据点更新显示内容
	 * 
	 * @param e 数据点实体
	 * @param highlight 高亮信息
	 */
	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		CandleEntry entry;
		// Starts empty so a data set index other than 0 to 4 leaves the text blank.
		String content = "";
		// 如果数据点是CandleEntry类型
		if (e instanceof CandleEntry) {
			// Candle entries bypass the data set switch: the text is the data index, a line break,
			// then the high value with no decimals and thousands grouping, e.g. index 3 and high
			// 1234 gives "3" over "1,234".
			entry = (CandleEntry) e;
			// 格式化显示数据
			tvContent.setText(highlight.getDataIndex() + "\n" + Utils.formatNumber(entry.getHigh(), 0, true));
		} else {
			// 根据数据集索引设置不同的显示内容
			// 与 LogLineChartActivity 添加数据集的顺序一致：左压、右压、电量、电池温度、电压
			switch (highlight.getDataSetIndex()) {
				case 0:
					// 左压信息
					content = "左压:" + Utils.formatNumber(e.getY(), 0, true) + "kap";
					break;
				case 1:
					// 右压信息
					content = "右压:" + Utils.formatNumber(e.getY(), 0, true) + "kap";
					break;
				case 2:
					// 电量信息
					content = "电量:" + Utils.formatNumber(e.getY(), 0, true) + "%";
					break;
				case 3:
					// 温度信息
					content = "温度:" + Utils.formatNumber(e.getY(), 0, true) + "℃";
					break;
				// Voltage is the only reading formatted with two decimals; the other cases use
				// none.
				case 4:
					// 电压信息
					content = "电压:" + Utils.formatNumber(e.getY(), 2, true) + "V";
					break;
			}
			// setText runs after the switch, so an index outside 0 to 4 writes the empty string
			// and clears the previous text.
			tvContent.setText(content);
		}
		// 调用父类方法
		super.refreshContent(e, highlight);
	}

	/**
	 * 绘制MarkerView
	 * 自定义绘制逻辑，包括背景、箭头和内容
	 * 
	 * @param canvas 画布对象
	 * @param posX X坐标
	 * @param posY Y坐标
	 */
	@Override
	public void draw(Canvas canvas, float posX, float posY) {
		// 获取图表视图
		Chart chartView = getChartView();
		// 如果图表视图为空，使用默认绘制
		if (chartView == null) {
			// Without a chart the library's default drawing is used, with no bitmap, bubble or
			// arrow.
			super.draw(canvas, posX, posY);
			return;
		}

		// 创建背景画笔
		Paint backgroundPaint = new Paint();
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setColor(DEFAULT_INDICATOR_COLOR);

		// 创建箭头画笔
		Paint arrowPaint = new Paint();
		arrowPaint.setStyle(Paint.Style.FILL);
		arrowPaint.setAntiAlias(true);
		arrowPaint.setColor(DEFAULT_INDICATOR_COLOR);

		// 获取宽度和高度
		float width = getWidth();
		// These are the size the base refreshContent gave the view; they set the bubble rectangle,
		// the arrow positions and the room test that picks the branch.
		float height = getHeight();
		
		// 保存画布状态
		int save = canvas.save();
		// 平移到绘制位置
		canvas.translate(posX, posY);
		// 绘制位图
		canvas.drawBitmap(bitmapForDot, -bitmapWidth / 2f, -bitmapHeight / 2f, null);
		
		// 创建路径对象
		Path path = new Path();
		// 根据位置决定箭头方向
		if (posY < (height + ARROW_HEIGHT + ARROW_OFFSET + bitmapHeight / 2f)) {
			// 箭头向上
			canvas.translate(0, height + ARROW_HEIGHT + ARROW_OFFSET + bitmapHeight / 2f);
			// 绘制箭头路径
			path.moveTo(0, -(ARROW_HEIGHT + height));
			// The bubble goes below the point when less than height + arrow + offset + half the
			// bitmap fits above it; e.g. height 60, arrow 10, offset 4, bitmap 20 give 84, so posY
			// 50 lands here. The tip at -(ARROW_HEIGHT + height) sits ARROW_OFFSET plus half the
			// bitmap below the point. The base at -(height - BG_CORNER) reaches into the rectangle
			// by the corner radius, so no gap shows at its rounded top.
			path.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
			path.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
			path.lineTo(0, -(ARROW_HEIGHT + height));
			
			// 创建背景矩形
			RectF rectF = new RectF(-width / 2f, -height, width / 2f, 0);
			// 绘制箭头和背景
			canvas.drawPath(path, arrowPaint);
			// Both shapes share one colour, so the part of the arrow's base inside the rectangle
			// blends into it.
			canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, backgroundPaint);
			// 平移到内容绘制起点
			canvas.translate(-width / 2f, -height);
		} else {
			// 箭头向下
			canvas.translate(0, -height - ARROW_HEIGHT - ARROW_OFFSET - bitmapHeight / 2f);
			// 绘制箭头路径
			path.moveTo(0, ARROW_HEIGHT + height);
			// This mirrors the other branch: the origin moves above the point, the tip ends
			// ARROW_OFFSET plus half the bitmap above it, and the base overlaps the rectangle's
			// bottom by BG_CORNER.
			path.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
			path.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
			path.lineTo(0, ARROW_HEIGHT + height);
			
			// 创建背景矩形
			RectF rectF = new RectF(-width / 2f, 0, width / 2f, height);
			// 绘制箭头和背景
			canvas.drawPath(path, arrowPaint);
			// The next translate moves the origin to the rectangle's top-left, so draw(canvas)
			// paints the layout's text inside the bubble.
			canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, backgroundPaint);
			// 平移到内容绘制起点
			canvas.translate(-width / 2f, 0);
		}

		// 绘制MarkerView内容
		draw(canvas);

		// 恢复画布状态
		canvas.restoreToCount(save);
	}
	
	/**
	 * 将dp单位转换为px单位
	 * 
	 * @param dp dp值
	 * @return px值
	 */
	private int dp2px( int dp) {
        // applyDimension returns a float that the int cast truncates, e.g. 2.5 px becomes 2. The
        // field initializers call this after the super constructor has run, so getResources() is
        // available.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
