/*
 * Lets the user draw over an image and save the result, returning the saved file's path to the
 * fragment that opened the dialog. The image comes from the "url" argument and is shown as the
 * background of an SD_ImageDraw view. Saving flattens the drawing over a red fill. If the "Flag"
 * argument is set, the result overwrites the original file. Otherwise it goes to a new
 * SPCPL_<millis> file under SPACE/Upload in the app's external files folder. The "extention"
 * argument decides both the file suffix and whether JPEG or PNG is written. The path goes back
 * through onActivityResult on the target fragment with result code 100.
 */
package zenvario.spcl.mobileapp.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.customviews.SD_ImageDraw;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SD_Image_editting_DMS extends DialogFragment implements View.OnClickListener {

	private Bitmap bitmap;
	/**
	 * Holds the path of the most recent save, which is also the value sent back to the caller.
	 */
	String fileName = "";
	private SD_ImageDraw sd_imageDraw;
	private View view;
	private TextView buttonSave;
	private ImageView imageViewReturn;
	private ImageView imageViewClose;
	private TextView textView_Screen_Title;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private SafeImageProcessing safeImageProcessing;
	private String colorTheme;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.sd_image_editing_dms, container, false);

		//Customizing Theme
		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		safeImageProcessing = new SafeImageProcessing(getActivity());


		sd_imageDraw = view.findViewById(R.id.imageView_In_EditMode);
		buttonSave = view.findViewById(R.id.button_Save_Edited_Image);

		//Customise headerBar
		imageViewReturn = (ImageView) view.findViewById(R.id.imageView_Cancel);
		// The fields are crossed over: imageViewReturn is the cancel icon, which closes the
		// dialog, and imageViewClose is the return icon, which clears the drawing.
		imageViewClose = (ImageView) view.findViewById(R.id.imageView_Return);
		textView_Screen_Title = view.findViewById(R.id.textView_Screen_Title);

		imageViewReturn.setOnClickListener(this);
		imageViewClose.setOnClickListener(this);
		buttonSave.setOnClickListener(this);

		try {
			// The "url" argument is the source image path; on IOException the drawing view has no
			// background but the dialog still opens.
			bitmap = safeImageProcessing.decodeFile(getArguments().getString("url"));
			sd_imageDraw.setBackground(new BitmapDrawable(bitmap));
		} catch (IOException e) {
			e.printStackTrace();
		}

//		Applying theme.
		colorTheme = spcl_universalFunctions.globalTheme();
		applyTheme(colorTheme);

		return view;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.button_Save_Edited_Image:

				File directory;
				// Always true, so the app-specific files folder is used
				if (Build.VERSION.SDK_INT >= Build.VERSION.SDK_INT) {
					directory = new File(getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload");
				} else {
					directory = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload");
				}
				// Creates SPACE/Upload and any missing parent folders under the app's external
				// files folder.
				if (!directory.exists()) {
					directory.mkdirs();
				}


				// An existing file is overwritten when "Flag" is set
				if (getArguments().getBoolean("Flag")) {
					fileName = getArguments().getString("url");
				} else if (Build.VERSION.SDK_INT >= Build.VERSION.SDK_INT) {
					// The suffix comes straight from the "extention" argument, so ".jpg" gives a
					// name like SPCPL_<millis>.jpg; the argument must include the leading dot.
					fileName = getActivity().getExternalFilesDir(null) + File.separator + "SPACE" + File.separator + "Upload" + File.separator + "SPCPL_" +
							System.currentTimeMillis() + getArguments().getString("extention");
				} else {
					fileName = Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + "SPCPL_" +
							System.currentTimeMillis() + getArguments().getString("extention");
				}


				File file = new File(fileName);
				// With "Flag" set, the original file already exists and is truncated when the
				// stream opens; a new name is created as an empty file first.
				if (!file.exists()) {
					try {
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				FileOutputStream ostream;
				try {
					ostream = new FileOutputStream(file);
					System.out.println(ostream);
					Bitmap bitmap = sd_imageDraw.getBitmap();
					// The output bitmap has the drawing's size and an alpha channel; the red fill
					// below shows through wherever the drawing is transparent.
					Bitmap NA = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

					Paint paint = new Paint();
					paint.setColor(Color.RED);

					Canvas canvas = new Canvas(NA);
					canvas.drawRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
					canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);

					if (NA == null) {
						System.out.println("NULL bitmap save\n");
					}

					// The match is case-sensitive, so ".JPG" or ".png" both fall through to PNG. A
					// missing "extention" argument throws NullPointerException, which is caught
					// below.
					if (getArguments().getString("extention").equals(".jpg")) {
						// JPEG has no alpha channel, so transparent areas come out as the red
						// fill.
						NA.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
					} else if (getArguments().getString("extention").equals(".jpeg")) {
						NA.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
					} else {
						NA.compress(Bitmap.CompressFormat.PNG, 100, ostream);
					}

					Intent intent = new Intent();
					// With "Flag" set this is the original "url" path, so the caller gets back the
					// same location it passed in.
					intent.putExtra("imageFileLocation", fileName);
					getTargetFragment().onActivityResult(getTargetRequestCode(), 100, intent);
					dismiss();

				} catch (NullPointerException e) {
					e.printStackTrace();
					new GlobalToast().showToastMessage(getActivity(), "Null error.");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					new GlobalToast().showToastMessage(getActivity(), "Facing issue to read and save file.");
				}
				break;
			case R.id.imageView_Cancel:
				dismiss();
				break;
			case R.id.imageView_Return:
				sd_imageDraw.clear();
				break;
		}
	}

	//Customizing app theme color
	public void applyTheme(String colorTheme) {
		// The theme string must be one that Color.parseColor accepts, such as "#RRGGBB"; otherwise
		// each of these calls throws IllegalArgumentException.
		imageViewReturn.setColorFilter(Color.parseColor(colorTheme));
		textView_Screen_Title.setTextColor(Color.parseColor(colorTheme));
		buttonSave.setBackgroundColor(Color.parseColor(colorTheme));
	}
}
