/*
 * Binds the competition detail screen's list, result text and web view to typed fields. inflate
 * produces the view tree and calls bind, which looks up the three ids in order and throws an error
 * naming the first one absent. Instances exist only through bind.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class ActivityCompetitionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtCompetitionResult;

  @NonNull
  public final WebView webview1;

  /**
   * Private constructor; it only stores what bind has already found and checks nothing itself.
   */
  private ActivityCompetitionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView txtCompetitionResult,
      @NonNull WebView webview1) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtCompetitionResult = txtCompetitionResult;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps one path for both attach modes; a null
    // parent with attachToParent set to true throws.
    View root = inflater.inflate(R.layout.activity_competition_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, with recyclerView and txtCompetitionResult present but webview1 missing, id is
   * left at R.id.webview1 when the break leaves the block.
   */
  @NonNull
  public static ActivityCompetitionDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtCompetitionResult;
      AppCompatTextView txtCompetitionResult = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitionResult == null) {
        break missingId;
      }

      id = R.id.webview1;
      WebView webview1 = ViewBindings.findChildViewById(rootView, id);
      if (webview1 == null) {
        break missingId;
      }

      return new ActivityCompetitionDetailBinding((LinearLayout) rootView, recyclerView,
          txtCompetitionResult, webview1);
    }
    // Converts the stored id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
