package e;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Bridge: the shrunk name under which the screens extend AppCompat's activity
 * (androidx.appcompat.app.AppCompatActivity, from the real AAR).
 */
public class c_2 extends AppCompatActivity {
}
