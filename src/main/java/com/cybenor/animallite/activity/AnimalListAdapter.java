/*
 * Builds one row per catalog animal for MainActivity's list. getView inflates the animal_item
 * layout and fills its icon, name and step label from the Animal at that position.
 */
package com.cybenor.animallite.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybenor.animallite.R;
import com.cybenor.animallite.model.Animal;

import java.util.List;

final class AnimalListAdapter extends ArrayAdapter {
    final MainActivity activity;
    public AnimalListAdapter(final MainActivity mainActivity, final Context context, final List animals) {
        super(context, R.layout.animal_item, animals);
        this.activity = mainActivity;
        // Kept so getView can fetch an item by its position in the list passed in.
        this.animals = animals;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View animalView = inflater.inflate(R.layout.animal_item, null);
        // The list is raw, so each item is cast back to Animal. A null entry leaves the freshly
        // inflated row with its layout defaults.
        final Animal animal = (Animal) animals.get(position);
        if (animal != null) {
            final ImageView image = animalView.findViewById(R.id.animal_image);
            final TextView name = animalView.findViewById(R.id.name_text);
            final TextView steps = animalView.findViewById(R.id.steps_text);
            image.setImageResource(animal.getIconRes());
            name.setText(animal.getName());
            // The count is joined to a fixed suffix, so a step count of 5 shows as "5 steps".
            steps.setText(animal.getStepCount() + " steps");
        }
        return animalView;
    }

    private List animals;
}
