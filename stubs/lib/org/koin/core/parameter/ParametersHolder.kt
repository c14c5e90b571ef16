// Bridge for Koin: the app builds on io.insert-koin 2.1.6, whose parameter holder is DefinitionParameters;
// ParametersHolder is that type's Koin 3 name, which the app's view-model initializers import.
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
