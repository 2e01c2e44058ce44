CREATE TABLE hcc (num TEXT, title TEXT);
INSERT INTO hcc VALUES ('1', 'Rocha Eterna'), ('2', 'Graça Sem Igual'), ('3', 'Luz do Caminho'),
    ('4', 'Santo Refúgio'), ('5', 'Manhã de Glória'), ('12', 'Paz no Vale');
