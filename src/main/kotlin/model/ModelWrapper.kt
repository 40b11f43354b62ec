package model

/** The model ModelHolder holds; nothing in the tree reads anything of it. */
class ModelWrapper
