package favourite.apps.bhabhivideocallchat.appcontent;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

import b4.c_2;
import b4.k_2;
import x3.v_2;

/** A native ad for the ads stand-in to serve: headline, body, icon, image and a 4.5 rating. */
public final class TestAds {

    private TestAds() {
    }

    public static k_2 nativeAd() {
        final c_2.b_2 image = new c_2.b_2() {
            @Override
            public Drawable a() {
                return new ColorDrawable(Color.BLUE);
            }
        };
        return new k_2() {
            public String a() { return null; }
            public String b() { return "Ad body"; }
            public String c() { return "Install"; }
            public String d() { return "Ad headline"; }
            public c_2.b_2 e() { return image; }
            public List<c_2.b_2> f() { return Collections.singletonList(image); }
            public String g() { return null; }
            public Double h() { return 4.5; }
            public String i() { return null; }
            public v_2 j() { return new v_2(); }
        };
    }
}
