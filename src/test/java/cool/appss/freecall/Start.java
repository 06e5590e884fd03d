/*
 * Prints the screen the launcher opens: it resolves the package's launch intent, builds whichever
 * activity that intent names through create, start and resume, prints its title and class, then
 * walks its content view tree. This gives a look at the layout without a device.
 */
package cool.appss.freecall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: on Robolectric, does the launcher's part and prints the screen that opens. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is looked up by name from the intent, so this follows whatever launcher
		// activity the manifest names.
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		System.out.println(activity.getTitle() + " opens " + activity.getLocalClassName() + ":");
		show(activity.findViewById(android.R.id.content), "  ");
	}

	static void show(View view, String indent) {
		// Views without an id (values of zero or below, such as NO_ID) have no resource entry, and
		// looking one up would throw.
		String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
		// Each recursive level adds two spaces of indent, so nesting shows in the output.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				show(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
