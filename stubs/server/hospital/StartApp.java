// Starts the app here: its launcher, MainActivity, under Robolectric (its host here) against the
// stub server, and prints what the dashboard shows once the server has answered. README.md gives
// the command.
package hospital;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellemex.einfors.MainActivity;
import com.pellemex.einfors.R;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HospitalServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pellemex.einfors.com.squareup.picasso");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView doctors = main.findViewById(R.id.recyclerdokter);
        RecyclerView info = main.findViewById(R.id.recyclerinfo);
        long end = System.currentTimeMillis() + 10000;
        while ((doctors.getChildCount() == 0 || info.getChildCount() == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        show(main.getWindow().getDecorView());
    }

    private static void show(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            System.out.println(view instanceof Button ? "[ " + text + " ]" : text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
