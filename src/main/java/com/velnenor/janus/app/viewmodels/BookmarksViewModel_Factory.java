/*
 * Supplies BookmarksViewModel instances built from the TranslationRepository that
 * repositoryProvider yields. Each get call asks for the repository again and calls the constructor
 * through newInstance.
 */
package com.velnenor.janus.app.viewmodels;

import com.velnenor.janus.app.repository.TranslationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookmarksViewModel_Factory implements Factory<BookmarksViewModel> {
  private final Provider<TranslationRepository> repositoryProvider;

  private BookmarksViewModel_Factory(Provider<TranslationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookmarksViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BookmarksViewModel_Factory create(
      Provider<TranslationRepository> repositoryProvider) {
    return new BookmarksViewModel_Factory(repositoryProvider);
  }

  public static BookmarksViewModel newInstance(TranslationRepository repository) {
    // No null check is applied; the constructed view model is returned directly.
    return new BookmarksViewModel(repository);
  }
}
