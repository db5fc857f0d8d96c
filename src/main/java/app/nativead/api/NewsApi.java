package app.nativead.api;

import com.mirator.shongbad.models.News;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

// The news API, as the news server of stubs/ serves it
public interface NewsApi {

	@GET("news/primary")
	Call<List<News>> getPrimaryNews(@Query("page") int page);

	@GET("news/secondary")
	Call<List<News>> getSecondaryNews(@Query("page") int page);

	@GET("news/{id}")
	Call<News> getNews(@Path("id") long id);
}
