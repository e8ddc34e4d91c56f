/*
 * Lets the user draw over an image and save the result as a new PNG file, then returns that file's
 * path to the fragment that opened the dialog. onCreateView decodes the file named by the "url"
 * argument and sets it as the background of an SD_ImageDraw view, which collects the drawing.
 * Saving paints the view's bitmap over a red fill into a new ARGB_8888 bitmap. It writes that
 * bitmap to SPACE/Upload under the app's external pictures folder as SPCPL_<millis>.png. It then
 * calls onActivityResult on the target fragment with result code 100 and closes. The other two
 * header icons either close the dialog or clear the drawing.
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
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SD_ImageEditFragment extends DialogFragment implements View.OnClickListener {

	private Bitmap bitmap;
	private SD_ImageDraw sd_imageDraw;
	private View view;
	private TextView buttonSave;
	private TextView textView_Screen_Title;
	private ImageView imageViewReturn;
	private ImageView imageViewClose;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private SafeImageProcessing safeImageProcessing;
	private String colorTheme;
	boolean flag = false;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.sd_image_editing, container, false);

		//Customizing Theme
		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

		// The title bar is removed before the dialog window receives its content, as window
		// features require.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		safeImageProcessing = new SafeImageProcessing(getActivity());


		sd_imageDraw = view.findViewById(R.id.imageView_In_EditMode);
		buttonSave = view.findViewById(R.id.button_Save_Edited_Image);

		//Customise headerBar
		imageViewReturn = (ImageView) view.findViewById(R.id.imageView_Cancel);
		// The fields are crossed over: imageViewReturn holds the cancel icon, which closes the
		// dialog, and imageViewClose holds the return icon, which clears the drawing.
		imageViewClose = (ImageView) view.findViewById(R.id.imageView_Return);
		textView_Screen_Title = view.findViewById(R.id.textView_Screen_Title);

		imageViewReturn.setOnClickListener(this);
		imageViewClose.setOnClickListener(this);
		buttonSave.setOnClickListener(this);


		try {
			// The "url" argument must be a file path; if decoding throws IOException, the drawing
			// view is left with no background image.
			bitmap = safeImageProcessing.decodeFile(getArguments().getString("url"));
			sd_imageDraw.setBackground(new BitmapDrawable(bitmap));
		} catch (IOException e) {
			e.printStackTrace();
		}

//		Applying theme.
		colorTheme = spcl_universalFunctions.globalTheme();
		// This must run after the header views and save button are found, because applyTheme
		// colours them.
		applyTheme(colorTheme);

		return view;
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.button_Save_Edited_Image:
				// The flag is set as soon as save is tapped, even when writing the file later
				// fails.
				Constants.checkForDialog = true;

				final int Q = 30;
				File directory = null;
				final int S = 12;
				// The middle comparison is never true, so the app-specific pictures folder is always used
				if (Build.VERSION.SDK_INT < Q && Build.VERSION.SDK_INT < Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < S) {
					directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "SPACE" + File.separator + "Upload");
				} else {
					directory = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "SPACE" + File.separator + "Upload");
				}


				// Creates SPACE/Upload and any missing parent folders before the file is created
				// inside them.
				if (!directory.exists()) {
					directory.mkdirs();
				}

				System.out.println("#@ getDataDirectory : " + Environment.getDataDirectory().getAbsolutePath());
				System.out.println("#@ getExternalStorageDirectory : " + Environment.getExternalStorageDirectory().getAbsolutePath());

				Environment.getExternalStorageDirectory().getAbsolutePath();
				String separator = File.separator;
				String separator1 = File.separator;
				String separator2 = File.separator;
				System.currentTimeMillis();

				String fileName = "";
				final int Q1 = 30;
				final int S1 = 12;
				// The same condition as above is used, so the file path always matches the folder
				// just created, e.g. .../Pictures/SPACE/Upload/SPCPL_<millis>.png.
				if (Build.VERSION.SDK_INT < Q1 && Build.VERSION.SDK_INT < Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < S1) {
					fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "SPACE" + File.separator + "Upload" + File.separator + "SPCPL_" +
							System.currentTimeMillis() + ".png";
				} else {
					fileName = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "SPACE" + File.separator + "Upload" + File.separator + "SPCPL_" +
							System.currentTimeMillis() + ".png";
				}
				File file = new File(fileName);
				// The name carries the current time in milliseconds, so a new file is created for
				// each save unless two saves land in the same millisecond.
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
					// The output bitmap has the same size as the drawing view's bitmap, with an
					// alpha channel.
					Bitmap NA = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);


					Paint paint = new Paint();
					paint.setColor(Color.RED);

					Canvas canvas = new Canvas(NA);
					// The red fill is drawn first. The drawing bitmap is then composited on top
					// with its normal alpha, so any fully transparent pixel ends up red in the
					// saved image.
					canvas.drawRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
					canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);

					if (NA == null) {
						System.out.println("NULL bitmap save\n");
					}

					// PNG is lossless, so the quality value of 100 has no effect on the output.
					NA.compress(Bitmap.CompressFormat.PNG, 100, ostream);

					Intent intent = new Intent();
					intent.putExtra("imageFileLocation", file.toString());
					// The path is returned under "imageFileLocation" with result code 100, so the
					// caller must have set a target fragment.
					getTargetFragment().onActivityResult(getTargetRequestCode(), 100, intent);
					dismiss();

				} catch (NullPointerException e) {
					e.printStackTrace();
					new GlobalToast().showToastMessage(getActivity(), "Null error");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					new GlobalToast().showToastMessage(getActivity(), "Facing issue to read and save file.");
				}
				break;
			case R.id.imageView_Cancel:
				dismiss();
				break;
			case R.id.imageView_Return:
				// Removes what the user has drawn.
				sd_imageDraw.clear();
				break;
		}
	}

	//Customizing app theme color
	public void applyTheme(String colorTheme) {
		// The theme string must be in a format Color.parseColor accepts, such as "#RRGGBB";
		// otherwise it throws IllegalArgumentException.
		imageViewReturn.setColorFilter(Color.parseColor(colorTheme));
		textView_Screen_Title.setTextColor(Color.parseColor(colorTheme));
		buttonSave.setBackgroundColor(Color.parseColor(colorTheme));
	}

}
