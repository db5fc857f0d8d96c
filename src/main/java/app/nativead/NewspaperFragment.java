package app.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.mirator.shongbad.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen of newspaper cards. Each card gets a NewspaperClickAction that differs only by an integer
 * code, and a banner ad goes into newspaperBannerAd.
 */
public final class NewspaperFragment extends Fragment {

    public View rootView;
    public AdView adView;

    // Opens the given address in a browser view with the custom tabs extras set.
    public static final void openLink(NewspaperFragment fragment, String url) {
        // Fails with NullPointerException before any intent is built if fragment is null.
        Objects.requireNonNull(fragment);
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        // The SESSION key is put even with a null binder, because its presence is what marks the
        // VIEW intent as a custom tabs request.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Context context = fragment.requireContext();
        // Uri.parse does no validation, so a malformed url only fails once an app tries to open
        // it.
        intent.setData(Uri.parse(url));
        // If no installed app handles the uri, this throws ActivityNotFoundException back to the
        // caller.
        context.startActivity(intent, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here would add it twice.
        View inflate = layoutInflater.inflate(R.layout.fragment_newspaper, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…spaper, container, false)");
        // Kept in a field for the lookups below. The null checks after each read cannot fire in
        // this method, since the field is assigned here first.
        this.rootView = inflate;
        // A new banner is made on every view creation, with its placement id from the fb_banner_ad
        // resource and a fixed 50dp height.
        this.adView = new AdView(requireContext(), String.valueOf(getString(R.string.fb_banner_ad)), AdSize.BANNER_HEIGHT_50);
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // The cast requires newspaperBannerAd to be a LinearLayout in the layout; any other type
        // throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.newspaperBannerAd);
        AdView adView3 = this.adView;
        if (adView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        linearLayout.addView(adView3);
        AdView adView4 = this.adView;
        if (adView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        adView4.loadAd();
        View view2 = this.rootView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        MaterialCardView materialCardView = (MaterialCardView) view2.findViewById(R.id.npMiratorAlo);
        Intrinsics.checkNotNullExpressionValue(materialCardView, "rootView.npMiratorAlo");
        // The code number is the only thing that tells these listeners apart, so renumbering a
        // card changes which action it triggers.
        ViewUtils.setClickAction(materialCardView, new NewspaperClickAction(1, this));
        View view3 = this.rootView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        MaterialCardView materialCardView2 = (MaterialCardView) view3.findViewById(R.id.npKalerKantha);
        Intrinsics.checkNotNullExpressionValue(materialCardView2, "rootView.npKalerKantha");
        ViewUtils.setClickAction(materialCardView2, new NewspaperClickAction(2, this));
        View view4 = this.rootView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        MaterialCardView materialCardView3 = (MaterialCardView) view4.findViewById(R.id.npJugantor);
        Intrinsics.checkNotNullExpressionValue(materialCardView3, "rootView.npJugantor");
        ViewUtils.setClickAction(materialCardView3, new NewspaperClickAction(3, this));
        View view5 = this.rootView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        MaterialCardView materialCardView4 = (MaterialCardView) view5.findViewById(R.id.npIttqfaq);
        Intrinsics.checkNotNullExpressionValue(materialCardView4, "rootView.npIttqfaq");
        ViewUtils.setClickAction(materialCardView4, new NewspaperClickAction(4, this));
        View view6 = this.rootView;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        MaterialCardView materialCardView5 = (MaterialCardView) view6.findViewById(R.id.npBdPratidin);
        Intrinsics.checkNotNullExpressionValue(materialCardView5, "rootView.npBdPratidin");
        ViewUtils.setClickAction(materialCardView5, new NewspaperClickAction(5, this));
        View view7 = this.rootView;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        MaterialCardView materialCardView6 = (MaterialCardView) view7.findViewById(R.id.npManabzamin);
        Intrinsics.checkNotNullExpressionValue(materialCardView6, "rootView.npManabzamin");
        ViewUtils.setClickAction(materialCardView6, new NewspaperClickAction(6, this));
        View view8 = this.rootView;
        if (view8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        MaterialCardView materialCardView7 = (MaterialCardView) view8.findViewById(R.id.npSamakal);
        Intrinsics.checkNotNullExpressionValue(materialCardView7, "rootView.npSamakal");
        ViewUtils.setClickAction(materialCardView7, new NewspaperClickAction(7, this));
        View view9 = this.rootView;
        if (view9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        MaterialCardView materialCardView8 = (MaterialCardView) view9.findViewById(R.id.npAmaderSomoy);
        Intrinsics.checkNotNullExpressionValue(materialCardView8, "rootView.npAmaderSomoy");
        ViewUtils.setClickAction(materialCardView8, new NewspaperClickAction(8, this));
        View view10 = this.rootView;
        if (view10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        MaterialCardView materialCardView9 = (MaterialCardView) view10.findViewById(R.id.npInqilab);
        Intrinsics.checkNotNullExpressionValue(materialCardView9, "rootView.npInqilab");
        ViewUtils.setClickAction(materialCardView9, new NewspaperClickAction(9, this));
        View view11 = this.rootView;
        if (view11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        MaterialCardView materialCardView10 = (MaterialCardView) view11.findViewById(R.id.npJanakhantha);
        Intrinsics.checkNotNullExpressionValue(materialCardView10, "rootView.npJanakhantha");
        // The last card takes code 0, not 10, so the codes stay within 0 to 9.
        ViewUtils.setClickAction(materialCardView10, new NewspaperClickAction(0, this));
        View view12 = this.rootView;
        if (view12 != null) {
            return view12;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
