/*
 * Constructs TranslateViewModel instances from five dependencies: a translation repository, a
 * recent-languages repository, a string provider, a flow-messages provider and a language
 * detector. Each field keeps one provider. get resolves all five in constructor order and passes
 * them to newInstance. The static newInstance lets callers that already hold the five objects
 * build the view model without providers.
 */
package com.velnenor.janus.app.viewmodels;

import com.velnenor.janus.app.repository.RecentLanguagesRepository;
import com.velnenor.janus.app.repository.TranslationRepository;
import com.velnenor.janus.app.util.LanguageDetector;
import com.velnenor.janus.app.util.StringProvider;
import com.velnenor.janus.app.util.TranslationFlowMessagesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TranslateViewModel_Factory implements Factory<TranslateViewModel> {
  /**
   * Source of the TranslationRepository, the first constructor argument.
   */
  private final Provider<TranslationRepository> repositoryProvider;

  /**
   * Source of the RecentLanguagesRepository, the second argument.
   */
  private final Provider<RecentLanguagesRepository> recentLanguagesRepositoryProvider;

  /**
   * Source of the StringProvider, the third argument.
   */
  private final Provider<StringProvider> stringProvider;

  /**
   * Source of the TranslationFlowMessagesProvider, the fourth argument.
   */
  private final Provider<TranslationFlowMessagesProvider> flowMessagesProvider;

  /**
   * Source of the LanguageDetector, the last argument.
   */
  private final Provider<LanguageDetector> languageDetectorProvider;

  private TranslateViewModel_Factory(Provider<TranslationRepository> repositoryProvider,
      Provider<RecentLanguagesRepository> recentLanguagesRepositoryProvider,
      Provider<StringProvider> stringProvider,
      Provider<TranslationFlowMessagesProvider> flowMessagesProvider,
      Provider<LanguageDetector> languageDetectorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.recentLanguagesRepositoryProvider = recentLanguagesRepositoryProvider;
    this.stringProvider = stringProvider;
    this.flowMessagesProvider = flowMessagesProvider;
    this.languageDetectorProvider = languageDetectorProvider;
  }

  @Override
  public TranslateViewModel get() {
    // The argument order must match the TranslateViewModel constructor. Swapping the two provider
    // arguments of different types would fail to compile, but a changed constructor order must be
    // mirrored here as well.
    return newInstance(repositoryProvider.get(), recentLanguagesRepositoryProvider.get(), stringProvider.get(), flowMessagesProvider.get(), languageDetectorProvider.get());
  }

  public static TranslateViewModel_Factory create(
      Provider<TranslationRepository> repositoryProvider,
      Provider<RecentLanguagesRepository> recentLanguagesRepositoryProvider,
      Provider<StringProvider> stringProvider,
      Provider<TranslationFlowMessagesProvider> flowMessagesProvider,
      Provider<LanguageDetector> languageDetectorProvider) {
    return new TranslateViewModel_Factory(repositoryProvider, recentLanguagesRepositoryProvider, stringProvider, flowMessagesProvider, languageDetectorProvider);
  }

  public static TranslateViewModel newInstance(TranslationRepository repository,
      RecentLanguagesRepository recentLanguagesRepository, StringProvider stringProvider,
      TranslationFlowMessagesProvider flowMessagesProvider, LanguageDetector languageDetector) {
    // No null checks are made on the arguments or on the result.
    return new TranslateViewModel(repository, recentLanguagesRepository, stringProvider, flowMessagesProvider, languageDetector);
  }
}
