/*
 * Loads images into ImageViews through Picasso, picking either a remote path or a fallback
 * drawable resource, with the round and rect variants adding a Transformation.
 * TextUtil.isEmptyString decides the branch, so null, blank and the literal "null" all count as no
 * path.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoUtil {

    public static void Picasso(Context context, String path, int drawable, ImageView imageView) {
        if (!TextUtil.isEmptyString(path)) {
            // The same drawable is the placeholder while loading and the image shown if the load
            // fails.
            Picasso.with(context).load(path).placeholder(drawable).error(drawable).into(imageView);
        } else {
            Picasso.with(context).load(drawable).into(imageView);
        }
    }

    public static void PicassoNoDefault(Context context, String path, ImageView imageView) {
        // With no path nothing is loaded, so the view keeps whatever it showed before.
        if (!TextUtil.isEmptyString(path)) {
            Picasso.with(context).load(path).into(imageView);
        }
    }

    public static void PicassoGlideRound(Context context, String path, int drawable, ImageView imageView) {
        if (!TextUtil.isEmptyString(path)) {
            Picasso.with(context).load(path).placeholder(drawable).error(drawable).transform(new RoundTransform()).into(imageView);
        } else {
            // Unlike PicassoRectRound, the fallback drawable also goes through the circle
            // transform.
            Picasso.with(context).load(drawable).transform(new RoundTransform()).into(imageView);
        }
    }

    public static void PicassoRectRound(Context context, String path, int drawable, ImageView imageView) {
        if (!TextUtil.isEmptyString(path)) {
            Picasso.with(context).load(path).placeholder(drawable).error(drawable).transform(new RectTransform()).into(imageView);
        } else {
            imageView.setImageResource(drawable);
        }
    }
}
