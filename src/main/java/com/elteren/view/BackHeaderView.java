/*
 * Builds a title bar from an inflated layout that holds three text views (left, middle and right)
 * on a background container. The XML constructors fill in texts, colors, icons and the background
 * from the headerView attributes, and the setters change the right and middle parts at run time.
 * The view attaches its own click handler only to the left view, and a tap there finishes the
 * hosting activity, so that tap needs an Activity context. Clicks on the right view are left to
 * the caller, through setRightClickListener or getRightView.
 */
package com.elteren.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteren.barcarpro.R;

public class BackHeaderView extends RelativeLayout implements View.OnClickListener
{
	/**
	 * All three are looked up in init, and every other method relies on init having run first.
	 */
	private TextView tv_left, tv_middle, tv_right;
	private RelativeLayout layout;
	/**
	 * Kept so that onClick can cast it to Activity and setRightDrawable can reach the resources.
	 */
	private Context mContext;

	private final static int DEFAULT_BG_COLOR = Color.WHITE;

	private final static int DEFAULT_TEXT_COLOR = Color.BLACK;

	public BackHeaderView(Context context)
	{
		super(context);
		// This constructor reads no XML attributes, so the inflated layout's own defaults stay in
		// place.
		init(context);
	}

	public BackHeaderView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public BackHeaderView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		// This must come before the attribute loop, because the loop writes into the views that
		// init looks up.
		init(context);

		// 获得这个控件对应的属性。
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.headerView, defStyle, 0);
		int cont = a.getIndexCount();
		for (int i = 0; i < cont; i++)
		{
			// getIndex gives the position inside R.styleable.headerView, which the case labels
			// match. Only attributes actually set in XML are visited.
			int attr = a.getIndex(i);
			switch (attr)
			{
			case R.styleable.headerView_left_drawable: // left icon; falls through and also applies the left text
				Drawable icon_drawable = a.getDrawable(attr);
				if (icon_drawable != null)
				{
					// setCompoundDrawables draws nothing until bounds are set, so the intrinsic
					// size is applied first; the icon sits on the left side of the left text.
					icon_drawable.setBounds(0, 0, icon_drawable.getIntrinsicWidth(),
							icon_drawable.getIntrinsicHeight());
					tv_left.setCompoundDrawables(icon_drawable, null, null, null);
				}

			case R.styleable.headerView_left_text: // left text
				tv_left.setText(a.getString(R.styleable.headerView_left_text));
				break;

			case R.styleable.headerView_left_color: // left text color
				tv_left.setTextColor(a.getColor(attr, DEFAULT_TEXT_COLOR));
				break;

			case R.styleable.headerView_middle_text: // middle text
				tv_middle.setText(a.getString(attr));
				break;

			case R.styleable.headerView_middle_color: // middle text color
				tv_middle.setTextColor(a.getColor(attr, DEFAULT_TEXT_COLOR));
				break;

			case R.styleable.headerView_right_text: // right text
				tv_right.setText(a.getText(attr));
				break;

			case R.styleable.headerView_right_drawable: // right icon
				Drawable icon_drawable_right = a.getDrawable(attr);
				if (icon_drawable_right != null)
				{
					// The XML right icon is also placed in the left slot of the right text, sized
					// to its intrinsic bounds.
					icon_drawable_right.setBounds(0, 0, icon_drawable_right.getIntrinsicWidth(),
							icon_drawable_right.getIntrinsicHeight());
					tv_right.setCompoundDrawables(icon_drawable_right, null, null, null);
				}
				break;

			case R.styleable.headerView_right_color: // right text color
				tv_right.setTextColor(a.getColor(attr, DEFAULT_TEXT_COLOR));
				break;

			case R.styleable.headerView_background_color: // header background color
				layout.setBackgroundColor(a.getColor(attr, DEFAULT_BG_COLOR));
				break;

			default:
				break;
			}
		}

		a.recycle(); // releases the typed Array for later use

	}

	/**
	 * Inflates header_layout and attaches it to this view, so the four findViewById calls below
	 * resolve inside the inflated children.
	 */
	private void init(Context context)
	{
		mContext = context;

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.header_layout, this, true);

		layout = findViewById(R.id.header_bg);
		tv_left = findViewById(R.id.header_left);
		tv_right = findViewById(R.id.header_right);
		tv_middle = findViewById(R.id.header_middle);

		tv_left.setOnClickListener(this);
	}

	public void setRightClickListener(OnClickListener l)
	{
		tv_right.setOnClickListener(l);
	}

	public void setRightText(String str)
	{
		tv_right.setText(str);
	}

	public void setRightColor(int color)
	{
		tv_right.setTextColor(color);
	}

	public void setRightDrawable(int drawable_id)
	{
		// Unlike the XML path, this sizes the icon by its minimum width and height and places it
		// after the text, in the right slot.
		Drawable drawable = mContext.getResources().getDrawable(drawable_id);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tv_right.setCompoundDrawables(null, null, drawable, null);
	}

	public void setRightVisibility(int visibility)
	{
		tv_right.setVisibility(visibility);
	}

	public void setMiddleText(String str)
	{
		tv_middle.setText(str);
	}
	

	public void setLeftVisibility(int visibility)
	{
		tv_left.setVisibility(visibility);
	}

	/**
	 * Returns the same right text view that the setters change, so callers can adjust it beyond
	 * what these methods offer.
	 */
	public View getRightView()
	{
		return tv_right;
	}

	@Override
	public void onClick(View view)
	{
		// Only the left view has this object as its listener; the cast throws if the context is
		// not an Activity.
		switch (view.getId())
		{
		case R.id.header_left:
			((Activity) mContext).finish();
			break;

		default:
			break;
		}
	}

}
