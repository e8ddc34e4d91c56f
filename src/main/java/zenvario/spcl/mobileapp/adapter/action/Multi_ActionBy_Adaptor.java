/*
 * Shows a list of people assigned to act on an item, one card per MultiActionByModel, and reports
 * taps on a card's delete icon to the listener with that card's position. Each card shows a name,
 * an email and a level. Comma-separated function, project, region and vertical strings are
 * rewritten so that each entry sits on its own line. Project lists longer than five entries are
 * cut to five, and read-more and read-less labels switch between the short and full lists.
 * onCreateViewHolder must load colorTheme before it builds a view holder, because the holder's
 * constructor tints its views with that color.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.OnMultiActionByListner;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Multi_ActionBy_Adaptor extends RecyclerView.Adapter<Multi_ActionBy_Adaptor.MultiActionByViewHolder>{
  private ArrayList<Level_Data> listLevelon =new ArrayList<>();
  private ArrayList<Deatils_Assigment_Cascading_Model> list_Project =new ArrayList<>();
  private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project =new ArrayList<>();
  private ArrayList<Deatils_Assigment_Cascading_Model> listFuction =new ArrayList<>();
  private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated =new ArrayList<>();
  Context mContex;
  /**
   * Rows to render, one per model; when this is null the adapter reports zero items instead of
   * failing.
   */
  ArrayList<MultiActionByModel>multiActionByModelArrayList;
  /**
   * Receives delete taps as an adapter position; the adapter itself never removes the row.
   */
  OnMultiActionByListner onMultiActionByListner;

  String selected_Level = "";


  /**
   * Project text shared by every row and by the read-more and read-less click handlers, so each
   * bind and each click clears it before building.
   */
  String joinedProject = "";


  private SPCL_UniversalFunctions spcl_universalFunctions;
  /**
   * Color string read by every MultiActionByModel view holder constructor; it is assigned in
   * onCreateViewHolder just before the constructor runs.
   */
  private String colorTheme;

  public Multi_ActionBy_Adaptor(Context mContex, ArrayList<MultiActionByModel>multiActionByModelArrayList, OnMultiActionByListner onMultiActionByListner) {
    this.mContex = mContex;
    this.multiActionByModelArrayList=multiActionByModelArrayList;
    this.onMultiActionByListner=onMultiActionByListner;
  }

  @Override
  public MultiActionByViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The helper and theme are fetched again on each view creation, and colorTheme must hold a
    // value before the constructor at the return statement parses it.
    spcl_universalFunctions=new SPCL_UniversalFunctions(parent.getContext());
    spcl_universalFunctions.fontTheme();
    colorTheme  = spcl_universalFunctions.globalTheme();
    View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_action_by_layout,parent,false);
    return new MultiActionByViewHolder(view);
  }

  @Override
  public void onBindViewHolder(MultiActionByViewHolder holder, int position) {
    MultiActionByModel multiActionByModel=multiActionByModelArrayList.get(position);
    String allFunction="";
    holder.txt_ActionByValue.setText(multiActionByModel.getActionByName());
    holder.txt_EmailIdValue.setText(multiActionByModel.getActionByEmail());
    holder.txt_LevelValue.setText(multiActionByModel.getLevalLable());


    // Joins the entries with " , " and a newline, and ends the last entry with a space. For
    // example, "A,B,C" becomes "A , \nB , \nC ". split does not trim, so spaces around the commas
    // are kept.
    if(multiActionByModel.getAllFunction()!=null){
      String[] sel_Cat = multiActionByModel.getAllFunction().split(",");
      for (int index = 0; index < sel_Cat.length; index++)
      {
        if (sel_Cat.length-1 ==index) {
          allFunction = allFunction + sel_Cat[index] + " ";
        }else {
          allFunction = allFunction + sel_Cat[index] + " , \n";
        }

      }

    }
    holder.txt_FunctionValue.setText(allFunction);

    // Cleared per bind because the field still holds text from the previous row.
    joinedProject = "";
    // Both toggles are hidden first because a recycled holder may still show the toggle state of
    // another row.
    holder.txt_readLess.setVisibility(View.GONE);
    holder.txt_readMore.setVisibility(View.GONE);
    if(multiActionByModel.getAllProjects()!=null) {

      // Rows at the Corporate or Region level, in any letter case, show no projects, so the
      // project text stays empty.
      if(!multiActionByModel.getLevalLable().equalsIgnoreCase("Corporate") && !multiActionByModel.getLevalLable().equalsIgnoreCase("Region")){
        String[] sel_Pro = multiActionByModel.getAllProjects().split(",");

        // With seven projects, indices 0 to 4 are joined, index 4 gets the trailing space, and
        // read more is shown to reach the last two.
        if(sel_Pro.length>5){
          holder.txt_readMore.setVisibility(View.VISIBLE);

          for (int index = 0; index < 5; index++)
          {
            if (4==index) {
              joinedProject = joinedProject + sel_Pro[index] + " ";
            }else {
              joinedProject = joinedProject + sel_Pro[index] + " , \n";
            }
          }
          // Expands to the full list: it splits the model's string again, rebuilds the text from
          // every entry and swaps which toggle is visible.
          holder.txt_readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              String[] ss1 = multiActionByModel.getAllProjects().split(",");
              joinedProject="";

              holder.txt_readLess.setVisibility(View.VISIBLE);
              holder.txt_readMore.setVisibility(View.GONE);
              for (int index = 0; index < ss1.length; index++)
              {
                if (ss1.length-1 ==index) {
                  joinedProject = joinedProject + ss1[index] + " ";
                }else {
                  joinedProject = joinedProject + ss1[index] + " , \n";
                }}
              holder.txt_ProjectValue.setText(joinedProject);

            }
          });
        }else {
          holder.txt_readMore.setVisibility(View.GONE);
          for (int index = 0; index < sel_Pro.length; index++)
          {
            if (sel_Pro.length-1 ==index) {
              joinedProject = joinedProject + sel_Pro[index] + " ";
            }else {
              joinedProject = joinedProject + sel_Pro[index] + " , \n";
            }
          }
        }
        // Collapses back to the first five projects. The handler is attached to every non-excluded
        // row, but read less is only made visible after read more is tapped, and read more appears
        // only with more than five projects.
        holder.txt_readLess.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {                            joinedProject="";
            holder.txt_readLess.setVisibility(View.GONE);
            holder.txt_readMore.setVisibility(View.VISIBLE);
            for (int index = 0; index < 5; index++)
            {
              if (4 ==index) {
                joinedProject = joinedProject + sel_Pro[index] + " ";
              }else {
                joinedProject = joinedProject + sel_Pro[index] + " , \n";
              }
            }
            holder.txt_ProjectValue.setText(joinedProject);
          }
        });
        System.out.println("AllProject_Adapter :"+joinedProject);

      }

    }
    // Holds an empty string when the projects are null or the level is excluded, which clears any
    // text left by a recycled holder.
    holder.txt_ProjectValue.setText(joinedProject);

    String   AllRegion = "";
    // Same one-entry-per-line joining as the functions; a null region gives an empty label.
    if(multiActionByModel.getAllRegion()!=null) {

      String[] sel_Red = multiActionByModel.getAllRegion().split(",");
      for (int index = 0; index < sel_Red.length; index++) {
        if (sel_Red.length-1 ==index) {
          AllRegion = AllRegion + sel_Red[index] + " ";
        }else {
          AllRegion = AllRegion + sel_Red[index] + " , \n";
        }
      }

    }
    holder.txt_RegionValue.setText(AllRegion);

    String   AllVertical = "";
    // Same joining for verticals; a null value leaves the label empty.
    if(multiActionByModel.getAllVertical()!=null) {

      String[] sel_Red = multiActionByModel.getAllVertical().split(",");
      for (int index = 0; index < sel_Red.length; index++) {
        if (sel_Red.length-1 ==index) {
          AllVertical = AllVertical + sel_Red[index] + " ";
        }else {
          AllVertical = AllVertical + sel_Red[index] + " , \n";
        }
      }

    }
    holder.txt_VerticalValue.setText(AllVertical);

    // The position is captured at bind time, so the listener gets the index this row had when it
    // was last bound.
    holder.img_deleteItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onMultiActionByListner.onDeleteActionBy(position);
      }
    });

  }


  @Override
  public int getItemCount() {
    return multiActionByModelArrayList !=null ?multiActionByModelArrayList.size():0;
  }
  /**
   * Looks up the card's labels and icons once per inflated view and tints the heading, name and
   * delete icon with the theme color.
   */
  public class MultiActionByViewHolder extends RecyclerView.ViewHolder{
    CustomTextView txt_ActionByValue,
            txt_EmailIdValue,txt_LevelValue,txt_FunctionValue,txt_ProjectValue,txt_RegionValue,txt_VerticalValue,txt_readMore,txt_readLess,txtActionBy;
    ImageView img_deleteItem,imgExpand,imgUp;
    RelativeLayout llfooter;
    public MultiActionByViewHolder(View view)
    {

      super(view);
      txt_ActionByValue=(CustomTextView)view.findViewById(R.id.txt_ActionByValue);
      txt_EmailIdValue=(CustomTextView)view.findViewById(R.id.txt_EmailIdValue);
      txt_LevelValue=(CustomTextView)view.findViewById(R.id.txt_LevelValue);

      txt_FunctionValue=(CustomTextView)view.findViewById(R.id.txt_FunctionValue);
      txt_ProjectValue=(CustomTextView)view.findViewById(R.id.txt_ProjectValue);
      txt_RegionValue=(CustomTextView)view.findViewById(R.id.txt_RegionValue);
      txt_VerticalValue=(CustomTextView)view.findViewById(R.id.txt_VerticalValue);
      txt_readMore=(CustomTextView)view.findViewById(R.id.txt_readMore);
      txt_readLess=(CustomTextView)view.findViewById(R.id.txt_readLess);
      txtActionBy=(CustomTextView)view.findViewById(R.id.txtActionBy);
      img_deleteItem=view.findViewById(R.id.img_deleteItem);
      imgExpand=view.findViewById(R.id.imgExpand);
      imgUp=view.findViewById(R.id.imgUp);
      llfooter=view.findViewById(R.id.llfooter);




      // Color.parseColor throws IllegalArgumentException if colorTheme is not a color string it
      // can parse.
      txtActionBy.setTextColor(Color.parseColor(colorTheme));
      txt_ActionByValue.setTextColor(Color.parseColor(colorTheme));
      img_deleteItem.setColorFilter(Color.parseColor(colorTheme));
    }


  }
}
