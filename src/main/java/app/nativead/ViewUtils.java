package app.nativead;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ViewUtils {

	/**
	 * The one setting for the news API's base address: the system property news.api.url, by
	 * default the news server of stubs/ on this machine.
	 */
	public static final String BASE_URL_PROPERTY = "news.api.url";
	private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

	private static Retrofit retrofit;

	// Callbacks are delivered on the main thread, so they can touch views.
	public static Retrofit getRetrofit() {
		String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
		if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
			Handler mainHandler = new Handler(Looper.getMainLooper());
			retrofit = new Retrofit.Builder()
					.baseUrl(baseUrl)
					.addConverterFactory(GsonConverterFactory.create())
					.callbackExecutor(mainHandler::post)
					.build();
		}
		return retrofit;
	}

	// Runs the action each time the view is clicked
	public static void setClickAction(View view, Function0<Unit> action) {
		view.setOnClickListener(v -> action.invoke());
	}

	// A News.postDate (milliseconds since the epoch) as the date to show
	public static String formatDate(long postDate) {
		return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date(postDate));
	}
}
