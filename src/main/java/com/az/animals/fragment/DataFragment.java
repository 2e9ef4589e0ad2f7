/*
 * Builds one list of animals. onCreateView reads the search type and its key from the arguments,
 * asks the database manager for the matching animals and shows them through the inner adapter. A
 * tap stores that row's animal in ClassGetSet before starting ItemDetailActivity. The query runs
 * once each time the view is created.
 */
package com.az.animals.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.az.animals.AppController;
import com.az.animals.ItemDetailActivity;
import com.az.animals.R;
import com.az.animals.enitity.Animal;
import com.az.animals.utils.ClassGetSet;

import java.util.ArrayList;

/**
 * Lists the animals of one search. "position" is the search type of
 * LocalDatabaseManager.getAnimalsByCategory, and the key is the argument its host put in:
 * "letter" for 0 and 1, "group" for 2, "location" (a column marked 'A') for 3, "endangered" for 4.
 * A tap opens the animal's page.
 */
public class DataFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data, container, false);
        Bundle args = getArguments();
        // getArguments is used without a null check, so the fragment must be given arguments. A
        // missing "position" reads as 0, the letter search.
        int position = args.getInt("position");
        String key;
        // For example, type 2 reads "group". Types 0, 1 and any other value fall through to
        // "letter", which is what ActivityOne's tabs supply.
        if (position == 2) {
            key = args.getString("group");
        } else if (position == 3) {
            key = args.getString("location");
        } else if (position == 4) {
            key = args.getString("endangered");
        } else {
            key = args.getString("letter");
        }
        // For search type 3 the key is the column, so it is passed as the region too.
        ArrayList<Animal> animals = AppController.getInstance().getDbManager().getAnimalsByCategory(key, position, key);
        RecyclerView recyclerView = view.findViewById(R.id.rvDataItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is fixed when the view is created; nothing in this fragment queries it again.
        recyclerView.setAdapter(new AnimalAdapter(animals));
        return view;
    }

    private class AnimalAdapter extends RecyclerView.Adapter<AnimalAdapter.ViewHolder> {
        private final ArrayList<Animal> animals;

        AnimalAdapter(ArrayList<Animal> animals) {
            this.animals = animals;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_animal, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Rows are bound from the list handed in at creation, which the adapter never changes.
            Animal animal = animals.get(position);
            holder.tvName.setText(animal.getAnimalName());
            // Thumbnails load asynchronously into ivThumb, and each bind gives a recycled holder
            // its new URL.
            AppController.getInstance().getImageLoader().displayImage(animal.getAnimalLogo(), holder.ivThumb,
                    AppController.getInstance().getOptions(), AppController.getInstance().getListener());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder is set before the start so the new screen finds this row's
                    // animal. Reading the position at tap time keeps it in step with the row as
                    // laid out.
                    ClassGetSet.setAnimal(animals.get(holder.getAdapterPosition()));
                    startActivity(new Intent(getActivity(), ItemDetailActivity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            return animals.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView ivThumb;
            final TextView tvName;

            ViewHolder(View itemView) {
                super(itemView);
                ivThumb = itemView.findViewById(R.id.ivThumb);
                tvName = itemView.findViewById(R.id.tvName);
            }
        }
    }
}
