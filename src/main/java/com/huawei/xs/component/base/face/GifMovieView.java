/*
 * Plays a GIF by drawing the frame for the time elapsed since the first draw, then invalidating at
 * once to schedule the next frame. It keeps redrawing as long as a movie is set. With a movie the
 * view takes the movie's exact size; without one it measures like a plain View.
 */
package com.huawei.xs.component.base.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays a GIF (an emoticon or a received GIF image) frame by frame.
 */
public class GifMovieView extends View {

    private Movie movie;

    private long movieStart;

    public GifMovieView(Context context) {
        super(context);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows this movie; null clears the view. */
    public void setMovie(Movie movie) {
        this.movie = movie;
        // Zero marks "not started", so a new movie plays from its first frame.
        movieStart = 0;
        requestLayout();
        invalidate();
    }

    /** Shows the GIF in these bytes. */
    public void setMovieResource(byte[] data) {
        setMovie(data == null ? null : Movie.decodeByteArray(data, 0, data.length));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The movie's own size wins over whatever the parent's measure specs allow.
        setMeasuredDimension(movie.width(), movie.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A movie reporting no duration, such as a single-frame GIF, gets 1000 ms, so the modulo
        // below never divides by zero.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        // Elapsed time wraps to loop the movie; duration 800 and 2,100 ms elapsed show the frame
        // at 500 ms.
        movie.setTime((int) ((now - movieStart) % duration));
        movie.draw(canvas, 0, 0);
        // Asks for another draw right away, which keeps the animation running.
        invalidate();
    }
}
