package Dp4;

/**
 * Told of every translator created (Translator.addTranslatorCreationListener).
 */
public interface TranslatorCreationListener {
  void translatorCreated(Translator translator);
}
