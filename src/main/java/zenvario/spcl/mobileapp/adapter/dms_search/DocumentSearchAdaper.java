/*
 * Backs a dropdown of document numbers that narrows as the user types. The filter always matches
 * against a private copy of the full list, then publishes its matches by replacing the adapter's
 * own items. getView renders each shown item as its document number, and convertResultToString
 * gives that same number as the text for a chosen item.
 */
package zenvario.spcl.mobileapp.adapter.dms_search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.dms.DocumentNumberModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class DocumentSearchAdaper extends ArrayAdapter<DocumentNumberModel> {


    /**
     * Unfiltered copy kept apart from the adapter's items, because publishResults clears those
     * items and the full set must survive for later searches.
     */
    private List<DocumentNumberModel> documentNumberListMain;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Filter documentNumberFilter = new Filter() {

        // Runs off the main thread under Filter's contract and reads only the copy, never the
        // adapter's changing items.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults fResults = new FilterResults();

            List<DocumentNumberModel> filteredList = new ArrayList<>();

            // A null or empty query restores every document.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(documentNumberListMain);
            } else {
                // Matches a case-insensitive substring after trimming the query, so " ab" keeps
                // "DOC-AB12" and drops "DOC-CD34".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (DocumentNumberModel item : documentNumberListMain) {
                    if (item.getDocumentNumber().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            fResults.values = filteredList;
            fResults.count = filteredList.size();

            return fResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults fResults) {
            // Runs on the main thread, where the adapter's items are replaced with the matches and
            // the view is refreshed.
            clear();
            addAll((List<DocumentNumberModel>) fResults.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((DocumentNumberModel) resultValue).getDocumentNumber();
        }
    };


    public DocumentSearchAdaper(@NonNull Context context, @NonNull List<DocumentNumberModel> documentNumberListMain) {
        // Passes resource 0 because getView inflates its own layout instead of relying on
        // ArrayAdapter's default view.
        super(context, 0, documentNumberListMain);
        // Copied because the adapter's clear() empties the list handed to super, which is the
        // caller's list.
        this.documentNumberListMain = new ArrayList<>(documentNumberListMain);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return documentNumberFilter;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        spcl_universalFunctions = new SPCL_UniversalFunctions((getContext()));
        spcl_universalFunctions.fontTheme();
        // A recycled row view is reused and only its text is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.search_doc_number_filter_layout,
                    parent,
                    false
            );
        }

        CustomTextView txtDocNumber = convertView.findViewById(R.id.txt_docNumber);

        DocumentNumberModel documentNumberModel = getItem(position);

        // A null item leaves the reused row's old text in place.
        if (documentNumberModel != null) {
            txtDocNumber.setText(documentNumberModel.getDocumentNumber());
        }

        return convertView;
    }
}
