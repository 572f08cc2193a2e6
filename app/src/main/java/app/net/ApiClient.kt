package app.net

import app.apps.AppListResponse
import app.apps.ReportResponse
import app.model.RefreshToken
import com.elrodex.youliao.R
import com.elrodex.youliao.test.Result
import app.ui.SpUtils
import com.ipm.nowm.base.BaseApp
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit services of the app-store and marketing hosts, whose base URLs are settings.
 */
object ApiClient {
    @JvmSuppressWildcards
    interface GameApi {
        @GET
        fun applyData(@Url url: String, @QueryMap params: Map<String, Any?>): Call<Result<AppListResponse?>?>

        @POST
        fun reportClick(@Url url: String, @Body params: RequestBody): Call<Result<ReportResponse?>?>
    }

    @JvmSuppressWildcards
    interface MarketingApi {
        @GET
        fun refreshToken(@Url url: String, @QueryMap params: HashMap<String, String>): Call<Result<RefreshToken>>

        @GET
        fun frechAccount(@Url url: String, @QueryMap params: HashMap<String, String>): Call<Result<Any>>
    }

    /**
     * The HTTP client of the app's API clients: once a user is logged in, every request carries
     * the stored token in the header "token", which is how the server knows the user.
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val token = SpUtils.instance().getString("token", "")
        chain.proceed(if (token.isEmpty()) chain.request() else chain.request().newBuilder().header("token", token).build())
    }.build()

    val gameApi: GameApi by lazy { retrofit(R.string.game_api_base_url).create(GameApi::class.java) }

    val marketingApi: MarketingApi by lazy { retrofit(R.string.marketing_api_base_url).create(MarketingApi::class.java) }

    private fun retrofit(baseUrl: Int): Retrofit = Retrofit.Builder()
        .baseUrl(BaseApp.instance.getString(baseUrl))
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
