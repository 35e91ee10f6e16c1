/*
 * Provides the app-wide objects: an HTTP client that stamps a User-Agent on each request, a Moshi
 * instance with Kotlin reflection, and the per-language Retrofit and Wikipedia API factories built
 * on them. It also provides the Room database, the shared preferences and the translation
 * repository. Each provider marked Singleton runs once per application component. The DAO is
 * unscoped and is fetched from the single database each time it is injected.
 */
package com.velnenor.janus.app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.velnenor.janus.app.BuildConfig
import com.velnenor.janus.app.repository.TranslationRepository
import com.velnenor.janus.app.util.StringProvider
import com.velnenor.janus.database.AppDatabase
import com.velnenor.janus.database.dao.TranslationDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * The interceptor replaces any User-Agent header on every request with the app name and its
     * version name.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            // Wikimedia asks every client to name itself.
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("User-Agent", "Janus/${BuildConfig.VERSION_NAME}")
                        .build(),
                )
            }
            .build()

    /**
     * addLast puts the reflective Kotlin adapter after all other adapters, so it handles only the
     * types they do not.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    @Provides
    @Singleton
    fun provideRetrofitFactor(okHttpClient: OkHttpClient, moshi: Moshi): LangRetrofitFactory =
        LangRetrofitFactory(okHttpClient, moshi)

    @Provides
    @Singleton
    fun provideWikipediaApi(retrofit: LangRetrofitFactory): LangWikipediaFactory =
        LangWikipediaFactory(retrofit)

    /**
     * The database lives in a file named janus.db in the app's database directory and is built
     * once per process.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "janus.db").build()

    /**
     * Unscoped, since the DAO comes from the database, which is already a single instance.
     */
    @Provides
    fun provideTranslationDao(appDatabase: AppDatabase): TranslationDao = appDatabase.translationDao()

    /**
     * MODE_PRIVATE limits the "janus" preferences file to this app.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("janus", Context.MODE_PRIVATE)

    /**
     * TranslationRepository has no injectable constructor, so this provider passes it the DAO, the
     * Wikipedia API factory and the string provider.
     */
    @Provides
    @Singleton
    fun provideTranslationRepository(
        translationDao: TranslationDao,
        wikipediaApi: LangWikipediaFactory,
        stringProvider: StringProvider,
    ): TranslationRepository = TranslationRepository(translationDao, wikipediaApi, stringProvider)
}
