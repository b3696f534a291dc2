package com.solralio.payment_sdk.scanner

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.solralio.payment_sdk.R

/**
 * A view that draws four corner brackets with a shadow inside its padded bounds.
 */
class Bracket constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val rect = RectF()
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.MITER
        paint.setShadowLayer(7f, 0f, 0f, Color.BLACK)
        // Shadow layers on a stroked path are drawn only in software rendering, so the layer type
        // is switched off the hardware pipeline here.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
        // Runs after the paint is configured so the styled color and stroke width land on the same
        // paint that draws the brackets.
        setupAttributes(attrs)
    }

    /**
     * Xml attribute for [paint]'s color of the bracket
     */
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    /**
     * Xml attribute for [paint]'s stroke width of the bracket
     */
    var strokeWidth: Float
        get() = paint.strokeWidth
        set(value) {
            paint.strokeWidth = value
        }

    /**
     * The bracket rectangle is recomputed only on size changes, so padding changed later is not
     * picked up until the next resize.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Adjust our bounds for padding
        rect.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (w - paddingRight).toFloat(),
            (h - paddingBottom).toFloat()
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Each arm is 100 pixels long regardless of view size; in a view narrower than 200 pixels
        // the top arms overlap.
        canvas?.drawPath(
            createCornersPath(rect.left, rect.top, rect.right, rect.bottom, 100f),
            paint
        )
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Bracket,
            0, 0
        )
        // White is the fallback when the layout sets no bracket color.
        color = typedArray.getColor(R.styleable.Bracket_color, Color.WHITE)
        strokeWidth = typedArray.getDimension(R.styleable.Bracket_strokeWidth, DEF_STROKE_WIDTH)
    }

    /**
     * Each corner starts with moveTo, so the four L shapes stay separate subpaths and no lines
     * join the corners.
     */
    private fun createCornersPath(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        lineWidth: Float
    ): Path {
        val path = Path()
        // Top left corner
        path.moveTo(left, top + lineWidth);
        path.lineTo(left, top);
        path.lineTo(left + lineWidth, top);
        // Top right corner
        path.moveTo(right - lineWidth, top);
        path.lineTo(right, top);
        path.lineTo(right, top + lineWidth)
        // Bottom left corner
        path.moveTo(left, bottom - lineWidth);
        path.lineTo(left, bottom);
        path.lineTo(left + lineWidth, bottom);
        // Bottom right corner
        path.moveTo(right - lineWidth, bottom);
        path.lineTo(right, bottom);
        path.lineTo(right, bottom - lineWidth)

        return path
    }

    companion object {
        private const val DEF_STROKE_WIDTH = 4f // in pixels, it's used only if the view attribute is not set
    }

}
