package app.core;

import interfaces.Injector;

import notifications.topics.TopicsInjector;

/**
 * Only combines Injector and TopicsInjector; subclasses supply the methods.
 */
public abstract class FragmentBase implements
    Injector, TopicsInjector
{
}
