/*
 * Shows game cards: each row gets a white rounded background, the game's title and intro, and a
 * top-rounded title image. A tap opens GameActivity with the game title as an extra under
 * KEY_GAME_NAME. The items come from BaseAdapter's beans list. Because the context is a
 * BaseActivity, startActivity runs from an activity and needs no new-task flag.
 */
package com.lornelio.stc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.GameBean;
import com.lornelio.stc.comm.ImageLoader;
import com.lornelio.stc.databinding.ItemGameBinding;
import com.lornelio.stc.ui.GameActivity;
import com.lornelio.stc.utils.CommUtils;

public class GameAdapter extends BaseAdapter<GameBean, GameAdapter.GameViewHolder> {

    public GameAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {

        GameBean item = beans.get(position);

        holder.dataBinding.getRoot().setBackground(CommUtils.getRoundBg(Color.WHITE, -1, 0, 5));
        holder.dataBinding.gameDesc.setText(item.gameIntro);
        holder.dataBinding.gameName.setText(item.gameTitle);

        // Setting the grey top-rounded drawable as the background first keeps the card's top
        // shaped while the image loads or if it fails. The same drawable is passed as the
        // placeholder.
        holder.dataBinding.gameImage.setBackgroundResource(R.drawable.drawable_top_round_grey);
        ImageLoader.displayTopRoundImage(item.titleImage, R.drawable.drawable_top_round_grey, holder.dataBinding.gameImage);

        holder.dataBinding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(context, GameActivity.class);
            // The game is passed only by its title, so GameActivity identifies it by name alone.
            intent.putExtra(GameActivity.KEY_GAME_NAME, item.gameTitle);
            context.startActivity(intent);
        });
    }

    public static class GameViewHolder extends BaseViewHolder<ItemGameBinding> {

        public GameViewHolder(View itemView) {
            super(itemView);
        }
    }
}
