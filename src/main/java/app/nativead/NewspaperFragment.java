/*
 * Inflates the newspaper layout, places and loads a banner ad, then binds ten cards in order to
 * click actions coded 1 to 9 and finally 0. openLink is static and uses the fragment only for its
 * context, so any attached instance can be passed to it. The root view and the ad are rebuilt on
 * every onCreateView call and kept in fields.
 */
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

    /**
     * Root of the inflated layout, set in onCreateView; null before the first call.
     */
    public View rootView;
    /**
     * Banner created in onCreateView; each call replaces the previous instance.
     */
    public AdView adView;

    // Opens the given address in a browser view with the custom tabs extras set.
    public static final void openLink(NewspaperFragment fragment, String url) {
        // A null fragment fails here with NullPointerException before any intent is built.
        Objects.requireNonNull(fragment);
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        // The session key marks the VIEW intent as a Custom Tabs request even with a null binder,
        // so a supporting browser can open the address as a tab.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // may only run while it is attached.
        Context context = fragment.requireContext();
        intent.setData(Uri.parse(url));
        // If no app can handle the address, startActivity throws ActivityNotFoundException, and
        // nothing here catches it.
        context.startActivity(intent, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_newspaper, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…spaper, container, false)");
        // Kept in a field for the lookups below.
        this.rootView = view;
        // The ad unit id comes from the fb_banner_ad string resource, and BANNER_HEIGHT_50 fixes
        // the banner at 50dp tall.
        this.adView = new AdView(requireContext(), getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.newspaperBannerAd);
        linearLayout.addView(this.adView);
        this.adView.loadAd();
        MaterialCardView miratorAloCard = (MaterialCardView) this.rootView.findViewById(R.id.npMiratorAlo);
        Intrinsics.checkNotNullExpressionValue(miratorAloCard, "rootView.npMiratorAlo");
        // If the layout lacks a card's id, the check before the call throws NullPointerException
        // naming that view, and no click action is attached.
        ViewUtils.setClickAction(miratorAloCard, new NewspaperClickAction(1, this));
        MaterialCardView kalerKanthaCard = (MaterialCardView) this.rootView.findViewById(R.id.npKalerKantha);
        Intrinsics.checkNotNullExpressionValue(kalerKanthaCard, "rootView.npKalerKantha");
        ViewUtils.setClickAction(kalerKanthaCard, new NewspaperClickAction(2, this));
        MaterialCardView jugantorCard = (MaterialCardView) this.rootView.findViewById(R.id.npJugantor);
        Intrinsics.checkNotNullExpressionValue(jugantorCard, "rootView.npJugantor");
        ViewUtils.setClickAction(jugantorCard, new NewspaperClickAction(3, this));
        MaterialCardView ittefaqCard = (MaterialCardView) this.rootView.findViewById(R.id.npIttqfaq);
        Intrinsics.checkNotNullExpressionValue(ittefaqCard, "rootView.npIttqfaq");
        ViewUtils.setClickAction(ittefaqCard, new NewspaperClickAction(4, this));
        MaterialCardView bdPratidinCard = (MaterialCardView) this.rootView.findViewById(R.id.npBdPratidin);
        Intrinsics.checkNotNullExpressionValue(bdPratidinCard, "rootView.npBdPratidin");
        ViewUtils.setClickAction(bdPratidinCard, new NewspaperClickAction(5, this));
        MaterialCardView manabzaminCard = (MaterialCardView) this.rootView.findViewById(R.id.npManabzamin);
        Intrinsics.checkNotNullExpressionValue(manabzaminCard, "rootView.npManabzamin");
        ViewUtils.setClickAction(manabzaminCard, new NewspaperClickAction(6, this));
        MaterialCardView samakalCard = (MaterialCardView) this.rootView.findViewById(R.id.npSamakal);
        Intrinsics.checkNotNullExpressionValue(samakalCard, "rootView.npSamakal");
        ViewUtils.setClickAction(samakalCard, new NewspaperClickAction(7, this));
        MaterialCardView amaderSomoyCard = (MaterialCardView) this.rootView.findViewById(R.id.npAmaderSomoy);
        Intrinsics.checkNotNullExpressionValue(amaderSomoyCard, "rootView.npAmaderSomoy");
        ViewUtils.setClickAction(amaderSomoyCard, new NewspaperClickAction(8, this));
        MaterialCardView inqilabCard = (MaterialCardView) this.rootView.findViewById(R.id.npInqilab);
        Intrinsics.checkNotNullExpressionValue(inqilabCard, "rootView.npInqilab");
        ViewUtils.setClickAction(inqilabCard, new NewspaperClickAction(9, this));
        MaterialCardView janakanthaCard = (MaterialCardView) this.rootView.findViewById(R.id.npJanakhantha);
        Intrinsics.checkNotNullExpressionValue(janakanthaCard, "rootView.npJanakhantha");
        // The codes run 1 to 9 in the card order above and this last card takes 0. Adding or
        // reordering cards means renumbering the codes by hand.
        ViewUtils.setClickAction(janakanthaCard, new NewspaperClickAction(0, this));
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
