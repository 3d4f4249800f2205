/*
 * A quick adapter for movie cards that shows each MovieItem's poster, title and year. Implementing
 * LoadMoreModule gives the adapter its load-more footer, and the item click listener is set once
 * in the constructor.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ggg.dd.databinding.ListMovieItem2Binding;

import movie.free.hd.asia.R;

/**
 * Movie cards of a 3-column grid: poster, title and year.
 */
public final class MovieAdapter extends BaseQuickAdapter<MovieItem, BaseViewHolder> implements LoadMoreModule {
    public MovieAdapter(OnItemClickListener listener) {
        super(R.layout.fp);
        setOnItemClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder holder, MovieItem item) {
        // Binds the view binding to the existing item view on each convert call instead of
        // inflating a new one.
        ListMovieItem2Binding binding = ListMovieItem2Binding.bind(holder.itemView);
        binding.title.setText(item.getTitle());
        binding.season.setText(item.getYear());
        // The card layout's radio view is always hidden in this list.
        binding.radio.setVisibility(View.GONE);
        Glide.with(binding.movieBg).load(item.getImage()).placeholder(R.drawable.c1).into(binding.movieBg);
    }
}
